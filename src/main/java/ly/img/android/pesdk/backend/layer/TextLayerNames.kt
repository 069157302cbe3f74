package ly.img.android.pesdk.backend.layer

import android.graphics.Paint
import android.graphics.Typeface
import app.matrix.FloatRect
import app.matrix.PooledMatrix
import app.sticker.config.FontSpec
import app.sticker.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings

// The text layer renderer's names (the compiled form's) for the text settings' and states' members.

/** The text's style: its sticker config (text, font, alignment). */
internal val TextLayerSettings.style: TextStickerConfig get() = stickerConfig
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
internal val TextLayerSettings.Companion.SCALE_MIN: Double get() = TextLayerSettings.MIN_TEXT_SIZE
internal val TextLayerSettings.Companion.SCALE_MAX: Double get() = TextLayerSettings.MAX_SCALE_RATIO
internal val TextLayerSettings.isHorizontalFlipped: Boolean get() = horizontalMirrored
internal val TextLayerSettings.autoResize: Boolean get() = hasInitialPosition
internal fun TextLayerSettings.setPosition(x: Double, y: Double, size: Double, width: Double, rotation: Float) =
    applyTransform(x, y, size, width, rotation)

internal val TransformSettings.isHorizontalFlipped: Boolean get() = isHorizontalFlippedValue()
internal val EditorShowState.displayImageRect: FloatRect get() = transformedRect
internal fun EditorShowState.getOriginalToScreenMatrix(): PooledMatrix = getTransformMatrix()
internal fun FloatRect.setFrom(rect: android.graphics.RectF) = set(rect)
