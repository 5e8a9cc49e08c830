// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): what a request tells its
// listener; each does nothing unless overridden.
package com.ez.keeper.client;

public class ZkEventListenerAdapter
{
    public void notifyNodeDeleted(ZkNodeEvent e)
    {
    }

    public void notifyNodeStatAvailable(ZkNodeEvent e)
    {
    }

    public void notifyRequestFinished(ZkRequestEvent e)
    {
    }
}
