/*
 * Republishes thirteen of ToolFeature's nineteen constants as static fields. Each field holds the
 * very same enum constant, so identity checks such as SettingsMode.isSupported treat a b_2 field
 * and the ToolFeature constant alike. MAGIC, CAMERA, VIDEO_LIBRARY, ALLOW_CUSTOM_ASSET,
 * WHITE_LABEL and NO_EXPORT_TRACKING have no field here.
 */
package license;

/** The tool features under the name that the configuration reads them by (one enum: {@link ToolFeature}). */
public final class b_2 {
    public static final ToolFeature TRIM = ToolFeature.TRIM;
    public static final ToolFeature TEXT = ToolFeature.TEXT;
    public static final ToolFeature BRUSH = ToolFeature.BRUSH;
    public static final ToolFeature FOCUS = ToolFeature.FOCUS;
    public static final ToolFeature FRAME = ToolFeature.FRAME;
    public static final ToolFeature FILTER = ToolFeature.FILTER;
    public static final ToolFeature STICKER = ToolFeature.STICKER;
    public static final ToolFeature OVERLAY = ToolFeature.OVERLAY;
    public static final ToolFeature TRANSFORM = ToolFeature.TRANSFORM;
    public static final ToolFeature ADJUSTMENTS = ToolFeature.ADJUSTMENTS;
    public static final ToolFeature TEXT_DESIGN = ToolFeature.TEXT_DESIGN;
    public static final ToolFeature AUDIO = ToolFeature.AUDIO;
    public static final ToolFeature COMPOSITION = ToolFeature.COMPOSITION;

    /**
     * Never instantiated: callers read only the static fields.
     */
    private b_2() {
    }
}
