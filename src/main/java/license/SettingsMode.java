package license;

/**
 * The editor a settings list is made for: the photo or the video editor; UNKNOWN until set.
 */
public enum SettingsMode {
    UNKNOWN,
    PESDK,
    VESDK;

    /**
     * The features that the loaded licence grants for this mode; none until a licence is loaded.
     */
    public volatile ToolFeature[] licensedFeatures = new ToolFeature[0];

    /** isSupported under the name that the configuration calls. */
    public final boolean b(ToolFeature feature) {
        return isSupported(feature);
    }

    public final boolean isSupported(ToolFeature feature) {
        for (ToolFeature licensed : licensedFeatures) {
            if (licensed == feature) {
                return true;
            }
        }
        return false;
    }
}
