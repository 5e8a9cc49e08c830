package com.ez.ezsource.connection.zkbridge;

import java.util.UUID;

/**
 * Utility class for creating and initializing a
 * {@link SessionInfo} instance.
 *
 * Note: The setters are not validated and no
 * fields are mandatory when using the build
 * method.
 *
 */
public class SessionInfoBuilder
{
	public final static String COPYRIGHT = ""
    + "\n\nLicensed Materials - Property of Contoso"
    + "\n5737-B16"
    + "\nÂ© Copyright Contoso Ltd. 2003, 2016."
    + "\nUS Government Users Restricted Rights - Use, duplication or disclosure"
    + "\nrestricted by GSA ADP Schedule Contract with Contoso Ltd."
    + "\n\n" ;

    /**
     * Initializes a new builder with a sessionId.
     *
     * @param sessionId Session id for which this builder
     *          initializes a new instance.
     *
     * @return Builder instance.
     */
    public static SessionInfoBuilder newBuilder(UUID sessionId)
    {
        SessionInfoBuilder b = new SessionInfoBuilder() ;
        // Only sessionId is set here; the other fields change only through the setters.
        b.si = new SessionInfo(sessionId) ;
        return b ;
    }

    /**
     * Null once build() has run; every setter and build() check it, so a builder is single-use.
     */
    SessionInfo si ;

    /**
     * Set {@link SessionInfo#applicationId}.
     *
     * @param applicationId Application ID to set.
     *
     * @return This builder.
     */
    public SessionInfoBuilder setApplicationId(Integer applicationId)
    {
        // Setters accept and store null. After build() they throw IllegalStateException.
        if (this.si == null)
        {
            throw new IllegalStateException("Already built") ;
        }

        this.si.applicationId = applicationId ;
        return this ;
    }

    /**
     * Set {@link SessionInfo#applicationName}.
     *
     * @param applicationName Application name to set.
     *
     * @return This builder.
     */
    public SessionInfoBuilder setApplicationName(String applicationName)
    {
        if (this.si == null)
        {
            throw new IllegalStateException("Already built") ;
        }

        this.si.applicationName = applicationName ;
        return this ;
    }

    /**
     * Set {@link SessionInfo#host}.
     *
     * @param host Host to set.
     *
     * @return This builder.
     */
    public SessionInfoBuilder setHost(String host)
    {
        if (this.si == null)
        {
            throw new IllegalStateException("Already built") ;
        }

        this.si.host = host ;
        return this ;
    }

    /**
     * Set {@link SessionInfo#username}.
     *
     * @param username Username to set.
     *
     * @return This builder.
     */
    public SessionInfoBuilder setUsername(String username)
    {
        if (this.si == null)
        {
            throw new IllegalStateException("Already built") ;
        }

        this.si.username = username ;
        return this ;
    }

    /**
     * Set {@link SessionInfo#domain}.
     *
     * @param domain Domain to set.
     *
     * @return This builder.
     */
    public SessionInfoBuilder setDomain(String domain)
    {
        if (this.si == null)
        {
            throw new IllegalStateException("Already built") ;
        }

        this.si.domain = domain ;
        return this ;
    }

    /**
     * Builds a new {@link SessionInfo} instance.
     *
     * @return A new {@link SessionInfo} instance that
     *          can't be used by this builder instance again.
     */
    public SessionInfo build()
    {
        if (this.si == null)
        {
            throw new IllegalStateException("Already built") ;
        }

        // The reference is dropped after the instance is handed out, so later setter calls can't
        // change the returned object and a second build() throws.
        SessionInfo si = this.si ;
        this.si = null ;
        return si ;
    }
}
