package app.settings;

/**
 * Lock mode of a settings value: INIT before the settings are attached to a state handler, EDIT
 * when attached and licensed, UNLOCK when attached but the feature of the value is not licensed.
 */
public enum SettingsLock {
    INIT,
    EDIT,
    UNLOCK
}
