// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): hands on to Apache ZooKeeper's
// own client. Each session is a ZooKeeper session with the server named by the connect string (a setting).
package com.ez.keeper.client;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.Watcher.Event.KeeperState;
import org.apache.zookeeper.ZooKeeper;

public class ZkSessionFactory
{
    static final int SESSION_TIMEOUT = 10000 ;

    private final String connectString ;

    public ZkSessionFactory(String connectString)
    {
        this.connectString = connectString ;
    }

    /**
     * @return A connected session, or null when the server can't be reached in time.
     */
    public ZkSession getSession()
    {
        final CountDownLatch connected = new CountDownLatch(1) ;
        try
        {
            ZooKeeper zk = new ZooKeeper(this.connectString, SESSION_TIMEOUT, e ->
            {
                if (e.getState() == KeeperState.SyncConnected)
                {
                    connected.countDown() ;
                }
            }) ;
            if (connected.await(SESSION_TIMEOUT, TimeUnit.MILLISECONDS))
            {
                return new ZkSession(zk) ;
            }
            zk.close() ;
        }
        catch (Exception ex)
        {
            // no session: the caller is told by null
        }
        return null ;
    }

    public void release(ZkSession session) throws InterruptedException
    {
        session.close() ;
    }
}
