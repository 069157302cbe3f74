package app.editor.handler

import app.editor.CanvasPanned
import app.editor.CanvasRotated
import app.editor.CanvasTapped
import app.editor.CanvasZoomed
import app.editor.ChangeFillColor
import app.editor.ChangeFont
import app.editor.ChangeLetterSpacing
import app.editor.ChangeLineHeight
import app.editor.ChangeVolume
import app.editor.ClipFlipped
import app.editor.ClipFrozen
import app.editor.ClipReplaced
import app.editor.ClipReversed
import app.editor.ClipRotated
import app.editor.ClipSpeedChanged
import app.editor.ClipSplit
import app.editor.ClipTrimmed
import app.editor.FadeInChanged
import app.editor.FadeOutChanged
import app.editor.FilterApplied
import app.editor.FilterIntensityChanged
import app.editor.FilterPreviewed
import app.editor.FilterRemoved
import app.editor.FilterSelected
import app.editor.MuteToggled
import app.editor.AlignmentChanged
import app.editor.OutlineChanged
import app.editor.StickerAdded
import app.editor.TextBackgroundChanged
import app.editor.TextChanged
import app.scene.assets.EngineInstance

/**
 * The value events of the canvas, text, audio, clip, filter and sticker panels: [kind] picks the
 * event type and the property of the selected block that its value is written to; each edit but a
 * filter preview is one undo step. The engine and selected-block getters come as (engine, block),
 * except for kinds 6 and 7, which EventHandler 23 builds with them as (block, engine).
 */
class ValueHandler(first: () -> Any?, second: () -> Any?, val kind: Int) : (Any?) -> Any? {
    private val engineOf: () -> Any? = if (kind == 6 || kind == 7) second else first
    private val blockOf: () -> Any? = if (kind == 6 || kind == 7) first else second

    override fun invoke(event: Any?): Any? {
        val engine = engineOf() as EngineInstance
        val block = (blockOf() as Number).toInt()
        val blockApi = engine.blockApi
        when (kind) {
            // The sticker block joins the selected block (the page or group it is added to).
            0 -> blockApi.setIntProperty(block, (event as StickerAdded).sticker)
            1 -> BlockValues.set(engine, block, "text/lineHeight", (event as ChangeLineHeight).height)
            2 -> BlockValues.set(engine, block, "backgroundColor/enabled", (event as TextBackgroundChanged).enabled)
            3 -> BlockValues.set(engine, block, "stroke/enabled", (event as OutlineChanged).enabled)
            4 -> BlockValues.set(engine, block, "text/text", (event as TextChanged).text)
            5 -> BlockValues.set(engine, block, "text/fontFileUri", (event as ChangeFont).fontUri.toString())
            6 -> BlockValues.set(engine, block, "fill/solid/color", (event as ChangeFillColor).color)
            7 -> BlockValues.set(engine, block, "text/horizontalAlignment", (event as AlignmentChanged).alignment)
            8 -> BlockValues.set(engine, block, "text/letterSpacing", (event as ChangeLetterSpacing).spacing)
            // A tap places the selected block at the tapped canvas point.
            9 -> {
                val tap = event as CanvasTapped
                BlockValues.set(engine, block, "position/x", tap.x)
                BlockValues.set(engine, block, "position/y", tap.y)
            }
            10 -> {
                val pan = event as CanvasPanned
                BlockValues.add(engine, block, "position/x", pan.dx)
                BlockValues.add(engine, block, "position/y", pan.dy)
            }
            11 -> {
                val scale = (event as CanvasZoomed).scale
                BlockValues.set(engine, block, "width", blockApi.getFloatPropertyByName(block, "width") * scale)
                BlockValues.set(engine, block, "height", blockApi.getFloatPropertyByName(block, "height") * scale)
            }
            12 -> BlockValues.add(engine, block, "rotation", (event as CanvasRotated).degrees * (Math.PI / 180).toFloat())
            // The clip is split at [ClipSplit.time]: it keeps the part before, its copy (placed
            // beside it) the part after.
            13 -> {
                val time = (event as ClipSplit).time
                val length = blockApi.getFloatPropertyByName(block, "playback/trimLength")
                val copy = blockApi.getBlockType(block)
                BlockValues.set(engine, block, "playback/trimLength", time)
                BlockValues.add(engine, copy, "playback/trimOffset", time)
                BlockValues.set(engine, copy, "playback/trimLength", length - time)
            }
            14 -> {
                val trim = event as ClipTrimmed
                BlockValues.set(engine, block, "playback/trimOffset", trim.offset)
                BlockValues.set(engine, block, "playback/trimLength", trim.length)
            }
            15 -> BlockValues.set(engine, block, "playback/speed", (event as ClipSpeedChanged).speed)
            16 -> BlockValues.set(engine, block, "playback/reversed", (event as ClipReversed).reversed)
            17 -> BlockValues.set(engine, block, "playback/frozen", (event as ClipFrozen).frozen)
            // The new media goes to the clip's fill.
            18 -> BlockValues.set(engine, blockApi.getDataType(block), "fill/video/fileURI", (event as ClipReplaced).uri)
            19 -> BlockValues.add(engine, block, "rotation", (event as ClipRotated).degrees * (Math.PI / 180).toFloat())
            20 -> BlockValues.set(engine, block, "crop/flipHorizontal", (event as ClipFlipped).flipped)
            21 -> BlockValues.set(engine, block, "filter", (event as FilterSelected).filter)
            22 -> BlockValues.set(engine, block, "filter/intensity", (event as FilterIntensityChanged).intensity)
            // Applying keeps the filter shown: only the undo step below.
            23 -> event as FilterApplied
            24 -> {
                event as FilterRemoved
                BlockValues.set(engine, block, "filter", "")
            }
            // A preview shows the filter without an undo step.
            25 -> {
                BlockValues.set(engine, block, "filter", (event as FilterPreviewed).filter)
                return Unit
            }
            26 -> BlockValues.set(engine, block, "playback/volume", (event as ChangeVolume).volume)
            27 -> BlockValues.set(engine, block, "playback/fadeIn", (event as FadeInChanged).seconds)
            28 -> BlockValues.set(engine, block, "playback/fadeOut", (event as FadeOutChanged).seconds)
            else -> BlockValues.set(engine, block, "playback/muted", (event as MuteToggled).muted)
        }
        engine.editorApi.addUndoStep()
        return Unit
    }
}
