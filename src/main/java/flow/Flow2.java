package flow;

import coroutines.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Binding: kotlinx's Flow as Java callers implement it, with collect taking the compiled collector
 * and continuation. Kotlin callers (collect, operators) reach the same method.
 */
public interface Flow2 extends kotlinx.coroutines.flow.Flow<Object> {
    /** Implemented under this name or under d (MappingFlow's); each forwards to the other. */
    default Object collect(FlowCollector collector, Continuation2 continuation) {
        return d(collector, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    default Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        FlowCollector compiled = collector instanceof FlowCollector
                ? (FlowCollector) collector
                : (value, next) -> ((kotlinx.coroutines.flow.FlowCollector<Object>) collector).emit(value, next);
        return collect(compiled, continuation instanceof Continuation2 ? (Continuation2) continuation : FlowCollector.wrap(continuation));
    }

    /** collect under the name that MappingFlow implements and calls on its upstream. */
    default Object d(FlowCollector collector, Continuation<?> continuation) {
        return collect(collector, continuation instanceof Continuation2 ? (Continuation2) continuation : FlowCollector.wrap(continuation));
    }
}
