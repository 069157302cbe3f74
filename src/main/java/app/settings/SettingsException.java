package app.settings;

/**
 * A settings or state lookup that failed: no state handler for a context (StateHandler.get),
 * or settings that can't be had.
 */
public class SettingsException extends RuntimeException {
    public SettingsException(String message) {
        super(message);
    }
}
