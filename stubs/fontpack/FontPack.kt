package fontpack

/**
 * Stand-in for the editor's optional font pack (not shipped with this project): its fonts as list
 * items. Without the pack there are none; the text configuration then lists only its own fonts.
 */
object FontPack {
    @JvmStatic
    fun getFonts(): List<Any> = emptyList()
}
