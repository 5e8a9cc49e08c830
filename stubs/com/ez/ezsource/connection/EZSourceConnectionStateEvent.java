// Stand-in for the EZSource client's connection state event (the maker's code, not to be had):
// the connection it concerns and its new state.
package com.ez.ezsource.connection;

public class EZSourceConnectionStateEvent
{
    public enum State
    {
        Shutdown
    }

    private final EZSourceConnection connection ;
    private final State state ;

    public EZSourceConnectionStateEvent(EZSourceConnection connection, State state)
    {
        this.connection = connection ;
        this.state = state ;
    }

    public EZSourceConnection getConnection()
    {
        return this.connection ;
    }

    public State getState()
    {
        return this.state ;
    }
}
