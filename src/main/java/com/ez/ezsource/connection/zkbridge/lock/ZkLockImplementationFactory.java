/*
 * Holds one ZooKeeper session from the given ZkSessionFactory between initialize and uninitialize,
 * and keeps the environment id, instance sid and lock wait amount in package-visible fields.
 * initialize throws IllegalStateException when the factory returns no session. uninitialize logs a
 * failed release instead of throwing, and it always clears the field.
 */
package com.ez.ezsource.connection.zkbridge.lock;

import com.ez.keeper.client.ZkSession;
import com.ez.keeper.client.ZkSessionFactory;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lock factory that holds a ZooKeeper session
 * while it is initialized.
 */
public class ZkLockImplementationFactory
    implements LockImplementationFactory
{
    private final static Logger L = LoggerFactory.getLogger(ZkLockImplementationFactory.class) ;

    private final ZkSessionFactory sessionFactory ;
    final UUID environmentId ;
    final UUID instanceSid ;
    final long lockWaitAmount ;
    private ZkSession session ;

    public ZkLockImplementationFactory(
        ZkSessionFactory sessionFactory,
        UUID environmentId,
        UUID instanceSid,
        long lockWaitAmount
    )
    {
        this.sessionFactory = sessionFactory ;
        this.environmentId = environmentId ;
        this.instanceSid = instanceSid ;
        this.lockWaitAmount = lockWaitAmount ;
    }

    @Override
    public void initialize()
    {
        this.session = this.sessionFactory.getSession() ;
        if (this.session == null)
        {
            throw new IllegalStateException("Can't get session.") ;
        }
    }

    @Override
    public void uninitialize()
    {
        try
        {
            // release is called even when session is null, for example when uninitialize runs
            // without a successful initialize.
            this.sessionFactory.release(this.session) ;
        }
        catch (Exception ex)
        {
            L.error("Can't release session.", ex) ;
        }
        // The field is cleared whether or not release succeeded.
        this.session = null ;
    }
}
