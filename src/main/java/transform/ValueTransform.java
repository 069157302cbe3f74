package transform;

/** What a TransformingCollector makes of each value that it passes on. */
public interface ValueTransform {
    Object apply(Object value);
}
