package app.events;

import java.util.Map;

/**
 * The event calls of one class, by event name and thread, plus the call run when an object of
 * the class is registered.
 */
public interface EventCallRegistry {
    Map getSynchronyCalls();

    Map getMainThreadCalls();

    Map getWorkerThreadCalls();

    EventCall getInitCall();
}
