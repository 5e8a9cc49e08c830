// Stand-in for the EZSource client's remote connection listener (the maker's code, not to be had).
package com.ez.ezsource.connection;

public interface EZSourceRemoteConnectionListener
{
    void onRemoteNetworkEvent(EZSourceConnectionStateEvent e) ;
}
