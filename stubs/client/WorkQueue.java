// Stand-in for the document store's work queue (the document store's library is not served): work runs in order on its executor.
package client;

public final class WorkQueue {
    public final TaskExecutor executor = new TaskExecutor();

    public void enqueue(Runnable runnable) {
        executor.execute(runnable);
    }
}
