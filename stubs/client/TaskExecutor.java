// Stand-in for the document store's serial executor of its work queue (the document store's library is not served): one background thread, tasks in order; a submitted call gives a task with its result.
package client;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread worker = new Thread(runnable, "document-store-queue");
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable runnable) {
        thread.execute(runnable);
    }

    public <T> Task<T> submit(Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        thread.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
