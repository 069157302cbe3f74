package common;

/** AndroidX core's Consumer under its compiled name. */
public interface ValueConsumer extends androidx.core.util.Consumer<Object> {
}
