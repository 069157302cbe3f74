// Stand-in for CameraX's timeout future (CameraX is not served): completes with the input future's
// result, or with null once the timeout (ms) passes first.
package I;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

public final class f_2 implements CallbackToFutureAdapter.Resolver<Object> {
    private final long timeoutMillis;
    private final ListenableFuture<?> input;
    private final Executor executor;

    public f_2(long timeoutMillis, ListenableFuture<?> input, Executor executor) {
        this.timeoutMillis = timeoutMillis;
        this.input = input;
        this.executor = executor;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, executor);
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                completer.set(null);
            }
        }, timeoutMillis);
        return "TimeoutFuture[" + timeoutMillis + " ms]";
    }
}
