/*
 * Runnable base class that runs a subclass's execute and passes any thrown Exception to an
 * optional TaskCompletionSource; with no source the exception is dropped.
 */
package app.tasks2;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {

    private final TaskCompletionSource completionSource;

    public TaskRunnable() {
        completionSource = null;
    }

    public TaskRunnable(TaskCompletionSource tcs) {
        completionSource = tcs;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            setException(e);
        }
    }

    /**
     * trySetException leaves an already completed task unchanged, so a late failure cannot
     * override an earlier result.
     */
    public void setException(Exception e) {
        if (completionSource != null)
            completionSource.trySetException(e);
    }

    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }
}
