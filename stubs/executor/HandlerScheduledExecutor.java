package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Stand-in for CameraX's handler-backed executors (CameraX is not served): runs tasks on a Handler's thread. */
public final class HandlerScheduledExecutor implements Executor {
    private static HandlerScheduledExecutor mainThread;

    public final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        this.handler = handler;
    }

    /** The shared executor of the main thread. */
    public static synchronized HandlerScheduledExecutor mainThreadExecutor() {
        if (mainThread == null) {
            mainThread = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
        }
        return mainThread;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
