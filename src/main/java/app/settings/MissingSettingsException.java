package app.settings;

/**
 * Thrown when settings are looked up on an object that was never attached to a holder.
 */
public class MissingSettingsException extends RuntimeException {
    public MissingSettingsException() {
        super("Settings are not attached to a state handler or a settings list");
    }
}
