package license;

/**
 * A feature that a licence can grant; {@link #identifier} is its name in the licence's
 * "features" list.
 */
public enum ToolFeature {
    TRIM("trim"),
    TEXT("text"),
    BRUSH("brush"),
    FOCUS("focus"),
    FRAME("frame"),
    MAGIC("magic"),
    CAMERA("camera"),
    FILTER("filter"),
    STICKER("sticker"),
    OVERLAY("overlay"),
    TRANSFORM("transform"),
    ADJUSTMENTS("adjustment"),
    TEXT_DESIGN("textdesign"),
    AUDIO("audio"),
    VIDEO_LIBRARY("videolibrary"),
    COMPOSITION("composition"),
    ALLOW_CUSTOM_ASSET("customassets"),
    WHITE_LABEL("whitelabel"),
    NO_EXPORT_TRACKING("noexporttracking");

    public final String identifier;

    ToolFeature(String identifier) {
        this.identifier = identifier;
    }
}
