package continuations;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's empty coroutine context under the scene API's name. */
public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
