/*
 * Turns a type sheet request into a new item for that sheet, chosen by variant: 0 is palette, 1
 * colour, 2 font size, and any other value audio. The incoming item is not read; every value comes
 * from the owner's engine and the greeting block.
 */
package app.editor.state

import app.assets.getGreetingBlock
import app.editor.engine.getFill
import app.editor.engine.toColorLong
import app.sdk.helpers.SdkUtils
import app.editor.config.EditorImpl
import asset.AssetType
import app.sheet.audio.AudioItem
import app.sheet.color.ColorItem
import app.sheet.fontsize.FontSizeItem
import app.sheet.fontsize.FontSizeValue
import app.sheet.palette.PaletteData
import app.sheet.palette.PaletteItem
import model.item.TypedItem

// Builds the sheet item for the type sheet opened in openTypeSheet; the current item is replaced.
internal class ShapeFactory(
    private val type: AssetType,
    private val owner: EditorViewModel,
    private val variant: Int,
) : (TypedItem) -> TypedItem {
    override fun invoke(item: TypedItem): TypedItem = when (variant) {
        // Unlike EventHandler's palette branch, this does not call initSelection first, so it
        // relies on an earlier collection and throws if colorPalette is still null.
        0 -> PaletteItem(type, PaletteData((owner.editorContext as EditorImpl).attachCanvas(),
            (owner.colorPalette?.groups?.values ?: error("Required value was null.")).toList()))
        1 -> ColorItem(type, getFill(getGreetingBlock(owner.engine), owner.engine))
        2 -> FontSizeItem(type, SdkUtils.fontSizeOf(getGreetingBlock(owner.engine), owner.engine))
        else -> AudioItem(type, owner.engine.blockApi.getRgbaColor(getGreetingBlock(owner.engine)).toColorLong())
    }
}
