package lambda;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's ContinuationImpl (the state of a suspend function across its suspensions) under the
 * name that the compiled-form continuations extend.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
