package com.ez.ezsource.connection.zkbridge;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.Configuration;

/**
 * Helper class that holds the default values for
 * {@link Configuration} parameters.
 *
 */
public class ProjectConnectionConfiguration
{
    public final static String COPYRIGHT = "" 
    + "\n\nLicensed Materials - Property of Contoso"
    + "\n5737-B16"
    + "\nÂ© Copyright Contoso Ltd. 2003, 2016."
    + "\nUS Government Users Restricted Rights - Use, duplication or disclosure"
    + "\nrestricted by GSA ADP Schedule Contract with Contoso Ltd."
    + "\n\n" ;      

    /**
     * Identifier of the environment id.
     * <pre>
     * Type: String
     * Mandatory: yes
     * Default: no default value
     * </pre>
     */
    public final static String ENVIRONMENT_ID = "environmentId" ;

    
    /**
     * Lock waiting timeout in milliseconds.
     * <pre>
     * Type: Integer
     * Mandatory: no
     * Default: 60000
     * </pre>
     */
    public final static String LOCK_ACQUIRE_WAIT = "lockAcquireWait" ;

    /**
     * Default value of the lock waiting timeout.
     *
     * @see #LOCK_ACQUIRE_WAIT
     */
    public final static int LOCK_ACQUIRE_WAIT_DEFAULT_VALUE = 60 * 1000 ;

    /**
     * Whether the session info is set as mapping on the entity.
     * <pre>
     * Type: Boolean
     * Mandatory: no
     * Default: true
     * </pre>
     */
    public final static String ENABLE_SESSION_ENTITY_MAPPING =
      "enableZkSessionMapping" ;
        
    /**
     * Default value of {@link #ENABLE_SESSION_ENTITY_MAPPING}.
     *
     * @see #ENABLE_SESSION_ENTITY_MAPPING
     */
    public final static boolean ENABLE_SESSION_ENTITY_MAPPING_DEFAULT_VALUE = true ;
    
    /**
     * A {@link SessionInfo} instance with extra information
     * about the session used for logging and the session
     * created in ZooKeeper.
     * 
     * <pre>
     * Type: {@link SessionInfo}
     * Mandatory: no
     * Default: null
     * </pre>
     */
    public final static String SESSION_INFO = "sessionInfo";
	
	
    /**
     * Shared defaults instance: every factory stacks this same object under its user
     * configuration, so a value added here is seen by all of them.
     */
    static final BaseConfiguration CONFIG = new BaseConfiguration() ;
    static
    {
        // ENVIRONMENT_ID is registered with null, so there is no usable default; the factory
        // throws if the user configuration leaves it unset.
        CONFIG.addProperty(ENVIRONMENT_ID, null);
        CONFIG.addProperty(LOCK_ACQUIRE_WAIT, LOCK_ACQUIRE_WAIT_DEFAULT_VALUE);
        CONFIG.addProperty(ENABLE_SESSION_ENTITY_MAPPING, ENABLE_SESSION_ENTITY_MAPPING_DEFAULT_VALUE);
    }
    /**
     * Returns the {@link Configuration} instance
     * with all ZooKeeper default values set.
     *
     * @return The default configuration.
     */
    public static Configuration getInstance()
    {
        // Returns the shared mutable instance itself, not a copy; a change made through it affects
        // every factory built afterwards.
        return CONFIG ;
    }
    
}
