// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): a watched node's stat, null
// when the node is absent.
package com.ez.keeper.client;

public class ZkNodeEvent
{
    private final Object data ;

    ZkNodeEvent(Object data)
    {
        this.data = data ;
    }

    public Object getData()
    {
        return this.data ;
    }
}
