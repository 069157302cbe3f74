package dispatch;

import kotlin.coroutines.Continuation;

/** Kotlin's coroutine intrinsics (kotlin.coroutines.intrinsics) under the name that the scene API calls them by. */
public final class IntrinsicsKt {
    private IntrinsicsKt() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Continuation intercepted(Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
