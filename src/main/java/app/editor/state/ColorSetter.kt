package app.editor.state

import app.coroutine2.BlockOps
import app.scene.assets.FillDesignKind
import ly.img.engine.RGBAColor

internal class ColorSetter(
    private val owner: EditorViewModel,
    private val id: Int,
    private val color: RGBAColor,
    private val mode: Int,
) : (Int) -> Unit {
    // Always applies to the captured block id; the passed id is not used.
    override fun invoke(blockId: Int) {
        // Mode 0 sets the fill design to colorFill before setting the color. Any other mode only
        // calls setFillColor.
        when (mode) {
            0 -> { BlockOps.setFillDesign(owner.engine.blockApi, id, FillDesignKind.colorFill)
                owner.engine.blockApi.setColor(id, color) }
            else -> owner.engine.blockApi.setFillColor(id, color)
        }
    }
}
