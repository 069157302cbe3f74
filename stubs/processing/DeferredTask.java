// Stand-in for CameraX's deferred release of a recording's audio source (CameraX is not served): releases the source on its executor and completes the waiting future.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import audio.AudioSource;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Completer completer;

    public DeferredTask(int kind, Object target, Completer completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        ((AudioSource) target).release();
        completer.set(null);
    }
}
