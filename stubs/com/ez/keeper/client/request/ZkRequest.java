// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): a request run on Apache
// ZooKeeper's client by ZkSession.
package com.ez.keeper.client.request;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

public abstract class ZkRequest
{
    final String path ;

    ZkRequest(String path)
    {
        this.path = path ;
    }

    /**
     * @param watcher Set on the node by a request that watches it, null otherwise.
     */
    public abstract ZkResult execute(ZooKeeper zk, Watcher watcher)
        throws KeeperException, InterruptedException ;

    public boolean watches()
    {
        return false ;
    }
}
