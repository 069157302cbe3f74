package app.palette

/**
 * The colours of a page, grouped by name: each group keeps, per target (fill or stroke), the ids
 * of the blocks that use its colour. EditorViewModel.initSelection collects one; a palette pick
 * recolours every block of the picked group.
 */
class ColorPalette {
    val groups: LinkedHashMap<String, ColorGroup> = LinkedHashMap()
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
