// Stand-in for WorkManager's worker start body (the uploader's worker is not served): run on the
// worker's executor, it does the work and completes the completer with whether it succeeded, or
// with the failure. Kind 19 is the one SwitchingCallback posts.
package q2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.bluechilli.flutteruploader.UploadWorker;

public final class m_2 implements Runnable {
    private final int kind;
    private final UploadWorker worker;
    private final CallbackToFutureAdapter.Completer completer;

    public m_2(int kind, UploadWorker worker, CallbackToFutureAdapter.Completer completer) {
        this.kind = kind;
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            completer.set(worker.doWork());
        } catch (Throwable e) {
            completer.setException(e);
        }
    }
}
