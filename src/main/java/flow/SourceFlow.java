package flow;

import coroutines.Continuation2;

/** A kotlinx Flow under the compiled callers' Flow2 (the engine's state changes: EngineContext.onStateChanged). */
public final class SourceFlow implements Flow2 {
    private final kotlinx.coroutines.flow.Flow<?> source;

    public SourceFlow(kotlinx.coroutines.flow.Flow<?> source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        return ((kotlinx.coroutines.flow.Flow<Object>) source).collect(collector, continuation);
    }
}
