// Stand-in for the EZSource client's notification listener (the maker's code, not to be had).
package com.ez.ezsource.connection;

public interface EZSourceNotificationListener
{
    void onNotification(String message) ;
}
