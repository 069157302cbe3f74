package analytics.internal;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object obj) {
        // The input must be a ValueHolder, otherwise the cast throws ClassCastException.
        return ((ValueHolder) obj).value;
    }
}
