package analytics.internal;

/** Stand-in for the measurement library's boxed value (Firebase measurement is not served). */
public final class ValueHolder {
    public Object value;
}
