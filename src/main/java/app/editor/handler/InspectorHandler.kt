package app.editor.handler

import app.editor.ChangeFillStyle
import app.editor.ChangeFontSize
import app.editor.ChangeGradientFillColors
import app.editor.ChangeHorizontalAlignment
import app.editor.ChangeLetterCasing
import app.editor.ChangeLineWidth
import app.editor.OnChangeBlendMode
import app.editor.OnChangeParagraphSpacingAction
import app.editor.OnChangePolygonCornerRadiusAction
import app.editor.OnChangePolygonSidesAction
import app.editor.OnChangeSizeMode
import app.editor.OnChangeStarInnerDiameter
import app.editor.OnChangeStarPoints
import app.editor.OnChangeStrokeColor
import app.editor.OnChangeTypeface
import app.editor.OnChangeStrokeJoin
import app.editor.OnChangeStrokePosition
import app.editor.OnChangeStrokeStyle
import app.editor.OnChangeStrokeWidth
import app.editor.OnChangeVerticalAlignment
import app.editor.OnCropRotate
import app.editor.OnCropStraighten
import app.scene.assets.EngineInstance
import engine.nativecalls.setBlendModeCall
import engine.nativecalls.setTypeface
import engine.nativecalls.toggleBoldFontAction
import engine.nativecalls.toggleItalicCoroutine
import kotlinx.coroutines.runBlocking

/**
 * The inspector's change events (stroke, shape, text, crop, blend and fill): [kind] picks the event
 * type and the property of the selected block that its value is written to; each change is one
 * undo step. The engine and selected-block getters come as (engine, block), as EventHandler 23
 * builds them. Shapes and fills are the block's own properties (the engine stand-in keeps them by
 * name); angles are in radians.
 */
class InspectorHandler(val state: () -> Any?, val actions: () -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val engine = state() as EngineInstance
        val block = (actions() as Number).toInt()
        val blockApi = engine.blockApi
        when (kind) {
            0 -> BlockValues.set(engine, block, "stroke/width", (event as OnChangeStrokeWidth).width)
            1 -> BlockValues.set(engine, block, "stroke/color", (event as OnChangeStrokeColor).color)
            2 -> BlockValues.set(engine, block, "stroke/style", (event as OnChangeStrokeStyle).style)
            3 -> BlockValues.set(engine, block, "stroke/position", (event as OnChangeStrokePosition).position)
            4 -> BlockValues.set(engine, block, "stroke/cornerGeometry", (event as OnChangeStrokeJoin).join)
            // Sides and points are counts: the slider's float is rounded.
            5 -> BlockValues.set(engine, block, "shape/polygon/sides", Math.round((event as OnChangePolygonSidesAction).sides))
            6 -> BlockValues.set(engine, block, "shape/polygon/cornerRadius", (event as OnChangePolygonCornerRadiusAction).radius)
            7 -> BlockValues.set(engine, block, "shape/star/points", Math.round((event as OnChangeStarPoints).points))
            8 -> BlockValues.set(engine, block, "shape/star/innerDiameter", (event as OnChangeStarInnerDiameter).diameter)
            9 -> BlockValues.set(engine, block, "shape/line/width", (event as ChangeLineWidth).width)
            10 -> BlockValues.set(engine, block, "text/fontSize", (event as ChangeFontSize).fontSize)
            11 -> BlockValues.set(engine, block, "text/paragraphSpacing", (event as OnChangeParagraphSpacingAction).spacing)
            12 -> BlockValues.set(engine, block, "text/horizontalAlignment", (event as ChangeHorizontalAlignment).alignment.name)
            13 -> BlockValues.set(engine, block, "text/verticalAlignment", (event as OnChangeVerticalAlignment).alignment.name)
            14 -> BlockValues.set(engine, block, "text/case", (event as ChangeLetterCasing).casing.name)
            15 -> BlockValues.set(engine, block, "text/sizeMode", (event as OnChangeSizeMode).sizeMode)
            // A rotation turns the crop by a quarter turn and takes the scale that fits it.
            16 -> {
                val rotate = event as OnCropRotate
                BlockValues.add(engine, block, "crop/rotation", (Math.PI / 2).toFloat())
                BlockValues.set(engine, block, "crop/scaleRatio", rotate.scaleRatio)
            }
            // Straightening sets the crop's angle (given in degrees) and the scale that fits it.
            17 -> {
                val straighten = event as OnCropStraighten
                BlockValues.set(engine, block, "crop/rotation", Math.toRadians(straighten.angle.toDouble()).toFloat())
                BlockValues.set(engine, block, "crop/scaleRatio", straighten.scaleRatio)
            }
            // The blend mode goes through the engine's own blend mode call (read back by getBlendMode).
            18 -> runBlocking { setBlendModeCall(blockApi, blockApi, block, (event as OnChangeBlendMode).blendMode) }
            19 -> BlockValues.set(engine, block, "fill/style", (event as ChangeFillStyle).style)
            // Bold and italic toggle over the whole text, through the engine's own toggles.
            21 -> runBlocking { toggleBoldFontAction(blockApi, blockApi, block, -1, -1) }
            22 -> runBlocking { toggleItalicCoroutine(blockApi, blockApi, block, -1, -1) }
            // A typeface picked from the Format sheet's font list, over the whole text.
            23 -> runBlocking { blockApi.setTypeface(blockApi, block, -1, -1, (event as OnChangeTypeface).typeface) }
            else -> {
                val stop = event as ChangeGradientFillColors
                BlockValues.set(engine, block, "fill/gradient/colors/${stop.index}", stop.color)
            }
        }
        engine.editorApi.addUndoStep()
        return Unit
    }
}
