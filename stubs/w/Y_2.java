// Stand-in for CameraX's camera2 capture-result waiter (CameraX is not served): its future (b)
// completes with the first capture result (a(result)) that its check accepts.
package w;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class Y_2 {
    private final T_2 check;
    private CallbackToFutureAdapter.Completer<Object> completer;
    public final ListenableFuture<Object> b;

    public Y_2(T_2 check) {
        this.check = check;
        this.b = CallbackToFutureAdapter.getFuture(completer -> {
            this.completer = completer;
            return "waitForResult";
        });
    }

    /** A capture result arrived; true once the waiter is done with it. */
    public boolean a(Object captureResult) {
        if (check.a(captureResult)) {
            completer.set(captureResult);
            return true;
        }
        return false;
    }
}
