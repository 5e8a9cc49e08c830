/*
 * Bundles what one caller needs for project work: a ZkProjectConnection, a session id, a usage
 * counter and two listener sets. initialize obtains the ZkProjectConnection from the project
 * factory using the configuration, and uninitialize gives it back and clears the field.
 * openSession and closeSession set and clear the session id. When fillProjectInfo is false, a
 * ZkProjectConnectionFactoryNull stands in for the given factory. Notifications and shutdown
 * events reach listeners through notifyEach. It delivers to a copy of the set, so listeners can be
 * added or removed during delivery, and a listener that throws does not stop the rest.
 */
package com.ez.ezsource.connection.zkbridge;

import com.ez.ezdao.impl.DataConnectionFactory;
import com.ez.ezsource.connection.EZSourceConnection;
import com.ez.ezsource.connection.EZSourceConnectionStateEvent;
import com.ez.ezsource.connection.EZSourceNotificationListener;
import com.ez.ezsource.connection.EZSourceRemoteConnectionListener;
import com.ez.ezsource.connection.zkbridge.lock.LockImplementationFactory;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectConnection;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectConnectionFactory;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectConnectionFactoryNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The connection {@link ProjectConnectionFactory} hands out,
 * one per thread.
 */
public class ProjectConnection
    implements EZSourceConnection
{
    private final static Logger L = LoggerFactory.getLogger(ProjectConnection.class) ;

    final ZkProjectConnectionFactory projectConnFactory ;
    final LockImplementationFactory lockFactory ;
    final DataConnectionFactory dataConnFactory ;
    final Configuration conf ;
    final Set<EZSourceNotificationListener> listeners = new HashSet<>() ;
    final Set<EZSourceRemoteConnectionListener> remoteListeners = new HashSet<>() ;
    /**
     * This is null before initialize and after uninitialize.
     */
    ZkProjectConnection projectConnection ;
    String sessionId ;
    /**
     * The count changes only through the synchronized methods below. No bound is checked, so it
     * can fall below zero.
     */
    private int usageCount = 0 ;

    public ProjectConnection(
        ZkProjectConnectionFactory projectConnFactory,
        LockImplementationFactory lockFactory,
        DataConnectionFactory dataConnFactory,
        Configuration conf,
        boolean fillProjectInfo
    )
    {
        this.projectConnFactory =
            fillProjectInfo ? projectConnFactory : new ZkProjectConnectionFactoryNull() ;
        this.lockFactory = lockFactory ;
        this.dataConnFactory = dataConnFactory ;
        this.conf = conf ;
    }

    public void initialize()
    {
        this.projectConnection = this.projectConnFactory.create(this.conf) ;
    }

    public void uninitialize()
    {
        // destroy receives whatever is current, including null if initialize never ran.
        this.projectConnFactory.destroy(this.projectConnection) ;
        this.projectConnection = null ;
    }

    public ZkProjectConnection getProjectConnection()
    {
        return this.projectConnection ;
    }

    public void openSession()
    {
        // Each call replaces the id with a new random UUID string. closeSession sets it back to
        // null.
        this.sessionId = UUID.randomUUID().toString() ;
    }

    public void closeSession()
    {
        this.sessionId = null ;
    }

    public String getSessionId()
    {
        return this.sessionId ;
    }

    public synchronized void increaseUsage()
    {
        this.usageCount++ ;
    }

    public synchronized void decreaseUsage()
    {
        this.usageCount-- ;
    }

    public synchronized int getUsageCount()
    {
        return this.usageCount ;
    }

    /**
     * The sets are HashSets, so adding an equal listener twice keeps one entry.
     */
    public void addListener(EZSourceNotificationListener listener)
    {
        synchronized (this.listeners)
        {
            this.listeners.add(listener) ;
        }
    }

    public void removeListener(EZSourceNotificationListener listener)
    {
        synchronized (this.listeners)
        {
            this.listeners.remove(listener) ;
        }
    }

    public void addRemoteConnectionListener(EZSourceRemoteConnectionListener listener)
    {
        synchronized (this.remoteListeners)
        {
            this.remoteListeners.add(listener) ;
        }
    }

    /**
     * This overload of removeListener is chosen by the argument's static type and works on the
     * remote set.
     */
    public void removeListener(EZSourceRemoteConnectionListener listener)
    {
        synchronized (this.remoteListeners)
        {
            this.remoteListeners.remove(listener) ;
        }
    }

    void notificationReceived(String message)
    {
        notifyEach(this.listeners, l -> l.onNotification(message)) ;
    }

    void notifyShutdown()
    {
        // A single Shutdown event, with this connection as its source, is shared by every remote
        // listener.
        EZSourceConnectionStateEvent e =
            new EZSourceConnectionStateEvent(this, EZSourceConnectionStateEvent.State.Shutdown) ;
        notifyEach(this.remoteListeners, l -> l.onRemoteNetworkEvent(e)) ;
    }

    private static <T> void notifyEach(Set<T> listeners, Consumer<T> call)
    {
        List<T> ls ;
        synchronized (listeners)
        {
            // Only the copy is made under the set's lock. Listeners run outside it, so a listener
            // that adds or removes listeners neither blocks nor hits a
            // ConcurrentModificationException.
            ls = new ArrayList<>(listeners) ;
        }

        for (T l : ls)
        {
            try
            {
                call.accept(l) ;
            }
            catch (Exception ex)
            {
                // Only Exception is caught and logged. An Error still propagates and skips the
                // remaining listeners.
                L.error("Listener failed.", ex) ;
            }
        }
    }
}
