// Stand-in for the EZSource client's unchecked connection failure (the maker's code, not to be had).
package com.ez.ezsource.connection;

public class EZSourceConnectionException extends RuntimeException
{
    public EZSourceConnectionException(Throwable cause)
    {
        super(cause) ;
    }
}
