/*
 * Static pass-throughs to Guava's Futures that keep no state. Each call goes to the Futures method
 * of the same name with the same arguments.
 */
package futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Guava's Futures under the name that Java callers call them by. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        // The result fails if input fails or function throws, and otherwise follows the future
        // that function returns.
        return Futures.transformAsync(input, function, executor);
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
