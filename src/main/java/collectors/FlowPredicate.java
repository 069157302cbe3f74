package collectors;

/** Which upstream values a TransformingCollector passes on (MappingFlow's kinds other than 0 and 1). */
public interface FlowPredicate {
    boolean test(Object value);
}
