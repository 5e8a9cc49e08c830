// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): the node's stat (null when
// absent), and a watch on the node.
package com.ez.keeper.client.request;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

public class ZkNodeExistsRequest extends ZkRequest
{
    public ZkNodeExistsRequest(String path)
    {
        super(path) ;
    }

    @Override
    public ZkResult execute(ZooKeeper zk, Watcher watcher) throws KeeperException, InterruptedException
    {
        return new ZkResult(zk.exists(this.path, watcher)) ;
    }

    @Override
    public boolean watches()
    {
        return true ;
    }
}
