package app.settings;

/**
 * This is the Interface for notifying about an State Change event
 */

public interface StateChangeListener {
    /**
     * The event may be null.
     */
    void onStateChangeEvent(String event);
}
