package app.fill

/**
 * The content fill modes of a block (how its fill covers its frame), by the index that the block
 * calls take, and the name that the engine knows each by.
 */
object ContentFillModes {
    private val names = arrayOf("Crop", "Cover", "Contain")

    /** The engine's name of the mode at [mode]. */
    fun toNative(mode: Int): String = names[mode]
}
