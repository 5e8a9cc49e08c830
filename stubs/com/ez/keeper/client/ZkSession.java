// Stand-in for the maker's ZooKeeper client (com.ez.keeper.client, not to be had): runs requests one after the
// other on Apache ZooKeeper's client, off its event thread, and tells the listener what comes back.
package com.ez.keeper.client;

import com.ez.keeper.client.request.ZkRequest;
import com.ez.keeper.client.request.ZkResult;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.Watcher.Event.EventType;
import org.apache.zookeeper.ZooKeeper;

public class ZkSession
{
    private final ZooKeeper zk ;
    private final ExecutorService executor = Executors.newSingleThreadExecutor() ;

    ZkSession(ZooKeeper zk)
    {
        this.zk = zk ;
    }

    /**
     * Runs the request; its result goes to notifyRequestFinished. A request that watches its node keeps
     * watching until the returned Future is cancelled; any other completes the Future with its result.
     */
    public Future<ZkResult> executeAsync(final ZkRequest request, final ZkEventListenerAdapter listener)
    {
        final CompletableFuture<ZkResult> future = new CompletableFuture<>() ;
        final Watcher watcher = !request.watches() ? null : new Watcher()
        {
            @Override
            public void process(final WatchedEvent e)
            {
                if (e.getType() != EventType.None && !future.isDone())
                {
                    ZkSession.this.executor.execute(() -> renewWatch(request, this, e, listener, future)) ;
                }
            }
        } ;

        this.executor.execute(() ->
        {
            ZkResult result = null ;
            Exception error = null ;
            try
            {
                result = request.execute(this.zk, watcher) ;
            }
            catch (Exception ex)
            {
                error = ex ;
                future.completeExceptionally(ex) ;
            }
            listener.notifyRequestFinished(new ZkRequestEvent(result, error)) ;
            if (watcher == null)
            {
                future.complete(result) ;
            }
        }) ;
        return future ;
    }

    private void renewWatch(ZkRequest request, Watcher watcher, WatchedEvent e,
        ZkEventListenerAdapter listener, CompletableFuture<ZkResult> future)
    {
        if (future.isDone())
        {
            return ;
        }
        boolean deleted = e.getType() == EventType.NodeDeleted ;
        if (deleted)
        {
            listener.notifyNodeDeleted(new ZkNodeEvent(null)) ;
        }
        try
        {
            ZkResult result = request.execute(this.zk, watcher) ;
            if (!deleted)
            {
                listener.notifyNodeStatAvailable(new ZkNodeEvent(result.getData())) ;
            }
        }
        catch (Exception ex)
        {
            future.completeExceptionally(ex) ;
        }
    }

    void close() throws InterruptedException
    {
        this.executor.shutdownNow() ;
        this.zk.close() ;
    }
}
