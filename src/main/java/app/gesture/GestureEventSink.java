package app.gesture;

/**
 * What the rotation detector reports its gesture to; the multi-touch handler is the one sink.
 */
public interface GestureEventSink {
}
