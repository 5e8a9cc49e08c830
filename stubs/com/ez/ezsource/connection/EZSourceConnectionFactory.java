// Stand-in for the EZSource client's connection factory type (the maker's code, not to be had).
package com.ez.ezsource.connection;

public interface EZSourceConnectionFactory
{
    EZSourceConnection createConnection(ConnectionConfiguration configuration) ;

    EZSourceConnection getCurrent() ;

    void release(EZSourceConnection connection) ;
}
