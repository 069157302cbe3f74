/*
 * Acts as the single callback for editor events and sheet refreshes, and picks its behaviour by
 * the index fixed at construction. Most event branches act on the block that getGreetingBlock
 * returns and wrap the write in setBooleanProperties under a property name. Some of those branches
 * then add an undo step. The palette branch instead walks every group of the owner's colorPalette
 * and recolours the fill or stroke of each listed block through ColorSetter. The remaining branch
 * rereads current values into the open sheet's item.
 */
package app.editor.state

import app.assets.getGreetingBlock
import app.channel.io.CanvasBlock
import app.editor.engine.getFill
import app.editor.engine.toColorLong
import app.sdk.helpers.SdkUtils
import app.editor.config.EditorImpl
import app.editor.engine.setBooleanProperties
import app.lambda.FontUpdate
import app.palette.ColorTarget
import app.sheet.audio.AudioItem
import app.sheet.color.ColorItem
import app.sheet.fontsize.FontSizeItem
import app.sheet.fontsize.FontSizeValue
import app.sheet.palette.PaletteData
import app.sheet.palette.PaletteItem
import app.zip.ZipUtils
import model.item.TypedItem

// Indices 0..4 handle the events registered in registerHandlers; 5 refreshes the current sheet item.
internal class EventHandler(
    private val owner: EditorViewModel,
    private val id: Int,
) : (Any?) -> Any? {
    /**
     * Event branches return Unit, while the item branch returns the item the sheet should show.
     */
    override fun invoke(st: Any?): Any? = when (id) {
        0 -> { val session = st as EditorSession
            val e = owner.engine
            // Writes the session's font size onto the block getGreetingBlock returns. The refresh
            // makes the editor redraw it.
            e.blockApi.setFloatProperty(session.state.a, getGreetingBlock(e), "text/fontSize")
            e.editorApi.addUndoStep()
            Unit }
        // Changes the greeting block's fill under fill/change, with CanvasBlock carrying the event
        // colour as the callback; unlike branches 0 and 3, no undo step is added.
        1 -> { val fillEvent = st as FillColorEvent
            val e = owner.engine; val id = getGreetingBlock(e)
            e.setBooleanProperties(id, *arrayOf("fill/change"), block = CanvasBlock(owner, fillEvent.color, 7)::invoke)
            Unit }
        2 -> { st as EditAction
            throw NullPointerException() }
        // Applies the event's typeface to the greeting block through FontUpdate under
        // text/character, then records one undo step.
        3 -> { val sources = st as PanelSources
            val e = owner.engine; val id = getGreetingBlock(e)
            e.setBooleanProperties(id, *arrayOf("text/character"), block = FontUpdate(owner, id, sources.typeface, 8))
            e.editorApi.addUndoStep()
            Unit }
        4 -> { val paletteEvent = st as GizmoLayoutParams
            // Fails if no palette was collected, and requireNotNull fails if the event names a
            // group the palette does not hold.
            val palette = owner.colorPalette ?: error("Required value was null.")
            val group = requireNotNull(palette.groups[paletteEvent.name])
            val color = ZipUtils.toRgbaColor(paletteEvent.color)
            // Block ids are cast to Int per target: FILL ids get ColorSetter mode 0 under
            // fill/change and STROKE ids get mode 1 under stroke/change. Example: a group with two
            // fill ids and one stroke id makes three setBooleanProperties calls. No undo step is
            // added.
            group.targets.entries.forEach { (tgt, ids) ->
                ids.forEach { raw ->
                    val id = raw as Int; val e = owner.engine
                    when (tgt) {
                        ColorTarget.FILL -> e.setBooleanProperties(id, *arrayOf("fill/change"), block = ColorSetter(owner, id, color, 0))
                        ColorTarget.STROKE -> e.setBooleanProperties(id, *arrayOf("stroke/change"), block = ColorSetter(owner, id, color, 1))
                    }
                }
            }
            Unit }
        else -> {
            // Id 5 and any other id expect the open sheet's TypedItem, or null when no sheet is
            // open. Item types not listed below, and null, are returned unchanged.
            val item = st as TypedItem?
            when (item) {
                is FontSizeItem -> FontSizeItem(item.type, SdkUtils.fontSizeOf(getGreetingBlock(owner.engine), owner.engine))
                is AudioItem -> { val e = owner.engine
                    // Reads the greeting block's RGBA colour and stores it as a Long in the new
                    // audio item.
                    AudioItem(item.type, e.blockApi.getRgbaColor(getGreetingBlock(e)).toColorLong()) }
                is ColorItem -> { val e = owner.engine
                    ColorItem(item.type, getFill(getGreetingBlock(e), e)) }
                is PaletteItem -> { owner.initSelection()
                    PaletteItem(item.type, PaletteData((owner.editorContext as EditorImpl).attachCanvas(),
                        (owner.colorPalette?.groups?.values ?: error("Required value was null.")).toList()))
                }
                else -> item
            }
        }
    }
}
