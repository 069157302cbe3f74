package collectors;

import coroutines.Continuation2;
import flow.FlowCollector;
import kotlin.Unit;
import transform.ValueTransform;

/**
 * Collector that MappingFlow wraps around its downstream collector for its kinds other than 0 and
 * 1: each value that the predicate accepts goes on as the transform makes it; the rest are dropped.
 */
public final class TransformingCollector implements FlowCollector {
    private final FlowCollector collector;
    private final ValueTransform transform;
    private final FlowPredicate predicate;
    public final int kind;

    public TransformingCollector(FlowCollector collector, ValueTransform transform, FlowPredicate predicate, int kind) {
        this.collector = collector;
        this.transform = transform;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation2 continuation) {
        if (!predicate.test(value)) {
            return Unit.INSTANCE;
        }
        return collector.emit(transform.apply(value), continuation);
    }
}
