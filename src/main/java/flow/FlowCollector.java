package flow;

import coroutines.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Binding: kotlinx's FlowCollector as Java callers implement it, with emit taking the compiled
 * continuation (coroutines.Continuation2). Kotlin callers' emit goes to the same method.
 */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, Continuation2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return emit(value, continuation instanceof Continuation2 ? (Continuation2) continuation : wrap(continuation));
    }

    /** The continuation under the compiled name: resumes [continuation] with what it is resumed with. */
    @SuppressWarnings("unchecked")
    static Continuation2 wrap(Continuation<?> continuation) {
        return new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                ((Continuation<Object>) continuation).resumeWith(result);
            }
        };
    }
}
