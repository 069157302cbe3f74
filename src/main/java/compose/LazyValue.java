package compose;

import android.os.Handler;
import android.os.Looper;

/** Where ShareHandler kind 7 hands an observed value on: posted to the main thread. */
public class LazyValue {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
