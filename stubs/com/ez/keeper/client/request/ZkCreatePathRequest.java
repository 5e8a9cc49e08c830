// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): makes the missing parent
// nodes, then the node itself with the data; the result is the created node's path.
package com.ez.keeper.client.request;

import java.nio.charset.StandardCharsets;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooDefs.Ids;
import org.apache.zookeeper.ZooKeeper;

public class ZkCreatePathRequest extends ZkRequest
{
    private final String data ;
    private final CreateMode mode ;

    public ZkCreatePathRequest(String path, String data, boolean ephemeral, boolean sequential)
    {
        super(path) ;
        this.data = data ;
        this.mode = ephemeral
            ? (sequential ? CreateMode.EPHEMERAL_SEQUENTIAL : CreateMode.EPHEMERAL)
            : (sequential ? CreateMode.PERSISTENT_SEQUENTIAL : CreateMode.PERSISTENT) ;
    }

    @Override
    public ZkResult execute(ZooKeeper zk, Watcher watcher) throws KeeperException, InterruptedException
    {
        for (int i = this.path.indexOf('/', 1) ; i > 0 ; i = this.path.indexOf('/', i + 1))
        {
            try
            {
                zk.create(this.path.substring(0, i), null, Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT) ;
            }
            catch (KeeperException.NodeExistsException ex)
            {
                // already there
            }
        }
        return new ZkResult(zk.create(this.path, this.data.getBytes(StandardCharsets.UTF_8),
            Ids.OPEN_ACL_UNSAFE, this.mode)) ;
    }
}
