package app.events;

/**
 * The holder of a binding that passes itself to an {@link EventCall}.
 */
public interface EventCaller {
}
