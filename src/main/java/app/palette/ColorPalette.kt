package app.palette

/**
 * The colours of a page, grouped by name: each group keeps, per target (fill or stroke), the ids
 * of the blocks that use its colour. EditorViewModel.initSelection collects one; a palette pick
 * recolours every block of the picked group.
 */
class ColorPalette : app.coroutine2.BlockOps.ColorSink {
    val groups: LinkedHashMap<String, ColorGroup> = LinkedHashMap()

    /** The block joins the group of the colour's name, under fill or stroke. */
    override fun addColor(name: String, blockId: Int, stroke: Boolean) {
        groups.getOrPut(name) { ColorGroup(name) }.targets
            .getOrPut(if (stroke) ColorTarget.STROKE else ColorTarget.FILL) { ArrayList() }.add(blockId)
    }
}

/** One named colour of a [ColorPalette] and the blocks that use it, by target. */
class ColorGroup(val name: String) {
    val targets: LinkedHashMap<ColorTarget, MutableList<Int>> = LinkedHashMap()
}

/** Where a block uses a palette colour. */
enum class ColorTarget {
    FILL,
    STROKE,
}
