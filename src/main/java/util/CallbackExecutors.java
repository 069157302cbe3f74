package util;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/** Glide's callback executors under the name that their callers read them by. */
public final class CallbackExecutors {
    public static final Executor DIRECT = Executors.directExecutor();

    private CallbackExecutors() {
    }
}
