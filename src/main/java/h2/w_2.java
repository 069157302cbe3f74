package h2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** A view of a flow of (counter, value) pairs (kind 1) that gives their values. */
public final class w_2 implements Flow<Object> {
    private final Flow<?> upstream;
    private final int kind;

    public w_2(Flow<?> upstream, int kind) {
        this.upstream = upstream;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return upstream.collect((value, cont) -> collector.emit(((Pair) value).getSecond(), cont), continuation);
    }
}
