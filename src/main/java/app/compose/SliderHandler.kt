/*
 * Turns slider and color-picker input into editor actions for a fill. Kind 0 compares an incoming
 * number with the gradient's current angle. Every other kind unwraps a StrokeColor and routes its
 * value through apply, which picks a color action by kind. After a change, an EmptyAction is sent
 * only when the new value differs from the fill's current one.
 */
package app.compose

import app.editor.ChangeFillColor
import app.editor.EmptyAction
import app.editor.EditorState
import app.fill.ColorSource
import app.fill.LinearGradientFill
import app.fill.SolidFill
import app.handlers.ActionHandler
import app.util3.PlatformUtils
import settings.StrokeColor

class SliderHandler : ActionHandler {
    val kind: Int // 0: float value; any other kind: color value
    val source: ColorSource
    val onChange: ActionHandler

    /**
     * Angle-slider form with kind fixed at 0, so source must be a LinearGradientFill whose
     * lazyShader value is a Number.
     */
    constructor(source: ColorSource, onChange: ActionHandler) {
        this.kind = 0
        this.source = source
        this.onChange = onChange
    }

    /**
     * Kind 2 needs a SolidFill source; kind 1 and any other kind that reaches apply need a
     * LinearGradientFill.
     */
    constructor(onChange: ActionHandler, source: ColorSource, kind: Int) {
        this.kind = kind
        this.onChange = onChange
        this.source = source
    }

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val angle = (p0 as Number).toFloat()
                val currentAngle = ((source as LinearGradientFill).lazyShader.value as Number).toFloat()
                // Only a differing angle triggers the EmptyAction; the angle itself is never
                // passed to onChange here.
                if (currentAngle != angle) {
                    onChange.invoke(EmptyAction.INSTANCE)
                }
                return Unit
            }
            else -> {
                val strokeColor = p0 as StrokeColor
                apply(strokeColor.value)
                return Unit
            }
        }
    }

    fun apply(timeValue: Long) {
        when (kind) {
            1 -> {
                // The color action is sent before the comparison, so onChange receives it even
                // when the value matches. The EmptyAction follows only when it differs from
                // gradientStartColor.
                onChange.invoke(EditorState(1, timeValue))
                val gradFill = source as LinearGradientFill
                if (!StrokeColor.sameValue(timeValue, PlatformUtils.gradientStartColor(gradFill))) {
                    onChange.invoke(EmptyAction.INSTANCE)
                }
            }
            2 -> {
                onChange.invoke(ChangeFillColor(timeValue))
                val solidFill = source as SolidFill
                if (!StrokeColor.sameValue(timeValue, solidFill.color)) {
                    onChange.invoke(EmptyAction.INSTANCE)
                }
            }
            else -> {
                // Reached for every kind except 1 and 2, including kind 0 when apply is called
                // directly; it sends EditorState with 0 instead of 1.
                onChange.invoke(EditorState(0, timeValue))
                val gradFill = source as LinearGradientFill
                if (!StrokeColor.sameValue(timeValue, PlatformUtils.gradientStartColor(gradFill))) {
                    onChange.invoke(EmptyAction.INSTANCE)
                }
            }
        }
    }
}
