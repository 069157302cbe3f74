package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Runtime name (README, "Runtime names"): kotlin.coroutines.Continuation as the Java start-up jobs
 * (app.suspendimpl.SuspendBlock) take and give it.
 */
public interface SuspendContinuation extends Continuation<Object> {
    /** The continuation under this name: itself when it is one, else one that resumes it. */
    @SuppressWarnings("unchecked")
    static SuspendContinuation of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof SuspendContinuation) {
            return (SuspendContinuation) continuation;
        }
        Continuation<Object> resumed = (Continuation<Object>) continuation;
        return new SuspendContinuation() {
            @Override
            public CoroutineContext getContext() {
                return resumed.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                resumed.resumeWith(result);
            }
        };
    }
}
