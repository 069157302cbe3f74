package editor

/**
 * Where the watermark sits on the image.
 */
enum class Alignment {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER
}
