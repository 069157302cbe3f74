package app.suspendimpl;

import app.continuation.SuspendContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Runtime name (README, "Runtime names"): a suspend lambda as the Java start-up jobs extend it (as
 * raw Function2, so on ContinuationImpl, which kotlin's SuspendLambda extends), their create taking
 * and giving a SuspendContinuation. The arity is the Function2's that each job implements.
 */
public abstract class SuspendBlock extends ContinuationImpl implements SuspendContinuation {
    public SuspendBlock(int arity, SuspendContinuation completion) {
        super(completion);
    }

    public abstract SuspendContinuation create(Object value, SuspendContinuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, SuspendContinuation.of(completion));
    }
}
