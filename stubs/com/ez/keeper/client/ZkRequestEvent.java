// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): a finished request's result
// or error.
package com.ez.keeper.client;

import com.ez.keeper.client.request.ZkResult;

public class ZkRequestEvent
{
    private final ZkResult result ;
    private final Exception error ;

    ZkRequestEvent(ZkResult result, Exception error)
    {
        this.result = result ;
        this.error = error ;
    }

    public boolean hasError()
    {
        return this.error != null ;
    }

    public ZkResult getResult()
    {
        return this.result ;
    }
}
