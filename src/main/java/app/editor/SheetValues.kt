package app.editor

/** openTypeSheet's base value: the selected block's id (kind 16; fails while none is selected). */
class ControllerValue(
    private val controller: EditorController,
    private val kind: Int,
) : () -> Int {
    override fun invoke(): Int = EditorController.requireSelectedBlockId(controller)
}

/** openTypeSheet's derived value: the block id that the base value holds, as an Int (kind 0). */
class DerivedValue(
    private val base: Lazy<*>,
    private val kind: Int,
) : () -> Int {
    override fun invoke(): Int = EditorController.readIntState(base)
}
