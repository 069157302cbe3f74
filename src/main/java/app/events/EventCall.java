package app.events;

/**
 * One bound event method: calls it on target for the caller that holds the binding.
 */
public interface EventCall {
    void call(EventCaller eventCaller, Object target, boolean sync);
}
