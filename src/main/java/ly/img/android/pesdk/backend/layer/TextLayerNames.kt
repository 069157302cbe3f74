/*
 * Each declaration forwards to exactly one member of its receiver and adds no logic of its own, so
 * any behaviour comes from the member it calls. spriteWidth is the only property that writes,
 * through setStickerWidth. All the others read, or call straight through with their arguments
 * unchanged.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import app.matrix.FloatRect
import app.matrix.PooledMatrix
import app.sticker.config.FontSpec
import app.sticker.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import programs.GlProgramStickerDraw
import snapping.SnapHelper

// The text layer renderer's names (the compiled form's) for the text settings' and states' members.

/** The text's style: its sticker config (text, font, alignment). */
internal val TextLayerSettings.style: TextStickerConfig get() = stickerConfig
/**
 * The config's text exactly as stored.
 */
internal val TextStickerConfig.mathematicalText: String get() = text
internal val TextStickerConfig.typeface: FontSpec? get() = font
internal val TextStickerConfig.alignment: Paint.Align? get() = align
internal fun FontSpec.createTypeface(): Typeface? = typeface

/** The sprite's width, position, size and rotation, relative to the image. */
internal var TextLayerSettings.spriteWidth: Double
    get() = getStickerWidth()
    set(value) { setStickerWidth(value) }
internal val TextLayerSettings.translationX: Double get() = normalizedXValue
internal val TextLayerSettings.translationY: Double get() = normalizedYValue
internal val TextLayerSettings.scale: Double get() = getStickerTextSize()
internal val TextLayerSettings.degree: Float get() = rotationValue
/**
 * The class constants under the renderer's names: MIN_TEXT_SIZE as the lower bound and
 * MAX_SCALE_RATIO as the upper one.
 */
internal val TextLayerSettings.Companion.SCALE_MIN: Double get() = TextLayerSettings.MIN_TEXT_SIZE
internal val TextLayerSettings.Companion.SCALE_MAX: Double get() = TextLayerSettings.MAX_SCALE_RATIO
internal val TextLayerSettings.isHorizontalFlipped: Boolean get() = horizontalMirrored
/**
 * Reads hasInitialPosition as it is.
 */
internal val TextLayerSettings.autoResize: Boolean get() = hasInitialPosition
/**
 * The arguments reach applyTransform in the same order: x, y, size, width, rotation.
 */
internal fun TextLayerSettings.setPosition(x: Double, y: Double, size: Double, width: Double, rotation: Float) =
    applyTransform(x, y, size, width, rotation)

/**
 * Separate from the TextLayerSettings property of the same name; the receiver type decides which
 * one is used.
 */
internal val TransformSettings.isHorizontalFlipped: Boolean get() = isHorizontalFlippedValue()
internal val EditorShowState.displayImageRect: FloatRect get() = transformedRect
internal fun EditorShowState.getOriginalToScreenMatrix(): PooledMatrix = getTransformMatrix()
internal fun FloatRect.setFrom(rect: android.graphics.RectF) = set(rect)

/** The sprite snapping helper's, states' and program's members under the renderer's names. */
internal fun SnapHelper.initialSnapX(x: Float, stageRect: FloatRect, spriteBounds: FloatRect) = startSnapX(x, stageRect, spriteBounds)
internal fun SnapHelper.initialSnapY(y: Float, stageRect: FloatRect, spriteBounds: FloatRect) = startSnapY(y, stageRect, spriteBounds)
internal fun SnapHelper.initialSnapRotation(rotation: Float, distance: Float) = startSnapRotation(rotation, distance)
internal fun SnapHelper.resetSnapping() = reset()
internal fun SnapHelper.drawUI(canvas: Canvas, spriteVector: Any?, spriteBounds: FloatRect, rotatedBounds: FloatRect, visibleRect: FloatRect) =
    drawSnapLines(canvas, spriteVector, spriteBounds, rotatedBounds, visibleRect)
/**
 * The output array and the vertical flag are handed to fillCorners unchanged.
 */
internal fun FloatRect.toPolygon(out: FloatArray, flipVertical: Boolean) = fillCorners(out, flipVertical)
internal fun EditorShowState.fillVisibleImageRect(rect: FloatRect, transformation: PooledMatrix) = applyTransform(rect, transformation)
internal fun TransformSettings.obtainCropRect(transformation: PooledMatrix): FloatRect = getTransformedCropRect(transformation)
/**
 * The flag goes to setupProgram, which ImageStickerRenderer also calls with true.
 */
internal fun GlProgramStickerDraw.setUseExternalTexture(externalTexture: Boolean) = setupProgram(externalTexture)
/**
 * True while isActiveLayer() is true.
 */
internal val TextLayerSettings.isInEditMode: Boolean get() = isActiveLayer()
/**
 * A getter, so each read builds a new colour matrix.
 */
internal val TextLayerSettings.colorMatrix get() = buildColorMatrix()
