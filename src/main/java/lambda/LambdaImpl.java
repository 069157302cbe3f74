package lambda;

import kotlin.coroutines.Continuation;

/**
 * Runtime name (README, "Runtime names"): a suspend lambda as the compiled-form Java lambdas extend
 * it, on ContinuationImpl (Kotlin's SuspendLambda's base: javac refuses SuspendLambda's
 * Function&lt;Object&gt; beside the raw Function2 that each lambda implements); the arity is that
 * Function's.
 */
public abstract class LambdaImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public LambdaImpl(int arity, Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    /** The first run, as a compiled lambda's invoke starts it (Kotlin callers pass Unit). */
    public final Object invokeSuspend(kotlin.Unit start) {
        return invokeSuspend((Object) start);
    }
}
