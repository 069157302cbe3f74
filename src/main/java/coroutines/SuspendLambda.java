package coroutines;

import continuations.Continuation2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Binding (README, "Runtime names"): a compiled suspend lambda (as lambda.LambdaImpl, on
 * ContinuationImpl) whose create step takes a Continuation2; a plain continuation that the runtime
 * hands in is wrapped.
 */
public abstract class SuspendLambda extends lambda.LambdaImpl implements Continuation2<Object> {
    protected SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public abstract Continuation2 create(Object value, Continuation2 completion);

    @Override
    @SuppressWarnings("rawtypes")
    public final Continuation create(Object value, Continuation completion) {
        return create(value, asContinuation2(completion));
    }

    @SuppressWarnings("unchecked")
    private static Continuation2 asContinuation2(Continuation completion) {
        if (completion == null || completion instanceof Continuation2) {
            return (Continuation2) completion;
        }
        Continuation<Object> plain = (Continuation<Object>) completion;
        return new Continuation2<Object>() {
            @Override
            public CoroutineContext getContext() {
                return plain.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                plain.resumeWith(result);
            }
        };
    }
}
