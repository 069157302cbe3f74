package ly.img.android.sdk.config

/**
 * A tool of the editor's main menu, in the order that the configuration lists them.
 */
enum class Tool {
    ADJUSTMENT,
    AUDIO,
    BRUSH,
    COMPOSITION,
    FILTER,
    FOCUS,
    FRAME,
    OVERLAY,
    STICKER,
    TEXT,
    OBVILIX,
    TRANSFORM,
    TRIM
}
