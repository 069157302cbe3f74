// Stand-in for the tasks that CameraX's capture pipeline and a library's fetch run on their executors (CameraX is not served): kind 2 applies a session's config, kind 9 triggers the auto-exposure precapture, kind 27 runs a fetch; each completes its future.
package component;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import camera2.CameraSessionController;
import camera2.PrecaptureController;

import fetch.FetchRequest;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Completer completer;

    public TaskRunnable(int kind, Object target, Completer completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((CameraSessionController) target).updateSessionConfig();
                completer.set(null);
                return;
            case 9:
                ((PrecaptureController) target).control.precaptureControl.triggerPrecapture(completer);
                return;
            default:
                try {
                    completer.set(((FetchRequest) target).fetch());
                } catch (Exception e) {
                    completer.setException(e);
                }
        }
    }
}
