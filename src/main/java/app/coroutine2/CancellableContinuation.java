package app.coroutine2;

import kotlin.coroutines.Continuation;

/**
 * kotlinx.coroutines' cancellable continuation (CancellableContinuationImpl) as the scene API makes
 * it in compiled form: the resume mode first, then the intercepted continuation.
 */
public class CancellableContinuation extends kotlinx.coroutines.CancellableContinuationImpl<Object> {
    public CancellableContinuation(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }
}
