package app.upload;

import java.util.concurrent.Executor;

/**
 * The uploader's side of the method channel: the executor that its replies and bookkeeping run on,
 * and its stores of task messages.
 */
public final class UploadDispatcher {
    public final Executor executor;
    public final TaskCache cache;

    public UploadDispatcher(Executor executor, TaskCache cache) {
        this.executor = executor;
        this.cache = cache;
    }
}
