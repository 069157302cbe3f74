package analytics.internal;

/**
 * FlagCache calls this and treats IllegalStateException as no value.
 */
public interface ValueSupplier {
    Object getValue();
}
