package ly.img.engine

/** The colour space that the engine's editor converts a colour into. */
enum class ColorSpace {
    SRGB,
}
