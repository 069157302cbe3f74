package license;

/**
 * The tools and rights a licence can grant.
 */
public enum ToolFeature {
    TRIM,
    TEXT,
    BRUSH,
    FOCUS,
    FRAME,
    MAGIC,
    CAMERA,
    FILTER,
    STICKER,
    OVERLAY,
    TRANSFORM,
    ADJUSTMENTS,
    TEXT_DESIGN,
    AUDIO,
    VIDEO_LIBRARY,
    COMPOSITION,
    ALLOW_CUSTOM_ASSET,
    WHITE_LABEL,
    NO_EXPORT_TRACKING
}
