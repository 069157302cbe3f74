package ly.img.android.pesdk.backend.model.constant;

/**
 * How a settings value is saved into and restored from the history.
 */
public enum RevertStrategy {
    NONE,
    PRIMITIVE,
    CLONE_REVERT,
    SETTINGS_LIST_REVERT,
    REVERTIBLE_INTERFACE
}
