// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): what a request gave back.
package com.ez.keeper.client.request;

public class ZkResult
{
    private final Object data ;

    ZkResult(Object data)
    {
        this.data = data ;
    }

    public Object getData()
    {
        return this.data ;
    }
}
