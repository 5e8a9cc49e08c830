package com.ez.ezsource.connection.zkbridge;

import java.util.UUID;

/**
 * Extra information about a session, used for logging and
 * for the session node created in ZooKeeper.
 *
 * @see SessionInfoBuilder
 */
public class SessionInfo
{
    private final UUID sessionId ;

    Integer applicationId ;
    String applicationName ;
    String host ;
    String username ;
    String domain ;

    SessionInfo(UUID sessionId)
    {
        this.sessionId = sessionId ;
    }

    public UUID getSessionId()
    {
        return this.sessionId ;
    }

    public Integer getApplicationId()
    {
        return this.applicationId ;
    }

    public String getApplicationName()
    {
        return this.applicationName ;
    }

    public String getHost()
    {
        return this.host ;
    }

    public String getUsername()
    {
        return this.username ;
    }

    public String getDomain()
    {
        return this.domain ;
    }
}
