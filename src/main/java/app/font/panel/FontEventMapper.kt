/*
 * Turns values coming from the font panel's controls into editor actions and hands them to
 * onEvent, with kind choosing which action gets built. invoke is the single entry point: it casts
 * the incoming value to the type its kind expects, then either calls onEvent directly or goes
 * through sendFloatChange, sendFont, sendColor, sendAssetLongClick or mapPackedHalf. Kinds that
 * only fire an event return Unit, while kinds 22 to 25 return a value derived from onEvent's
 * result. A value of the wrong type for the kind fails its cast before anything reaches onEvent.
 */
package app.font.panel

import action.AssetLongClickEvent
import app.editor.ChangeFont
import app.editor.ChangeFontSize
import app.editor.ChangeHorizontalAlignment
import app.editor.ChangeLetterCasing
import app.editor.ChangeLetterSpacing
import app.editor.ChangeLineHeight
import app.editor.ChangeLineWidth
import app.editor.OnChangeClipping
import app.editor.OnChangeCornerRadii
import app.editor.OnChangeOpacityAction
import app.editor.OnChangeParagraphSpacingAction
import app.editor.OnChangePolygonCornerRadiusAction
import app.editor.OnChangePolygonSidesAction
import app.editor.OnChangeSizeMode
import app.editor.OnChangeStarInnerDiameter
import app.editor.OnChangeStarPoints
import app.editor.OnChangeTypeface
import app.editor.OnChangeVerticalAlignment
import app.editor.OnUndo
import app.editor.TogglePagesMode
import assets.WrappedAsset
import callbacks.ActionHandler
import fonts.FontData
import ly.img.engine.TextCase
import ui.widgets.ColorValue
import x1.a
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction, so one instance always produces the same family of actions;
 * FontPanelContent creates its mappers with kinds 0, 3, 4, 5 and 6.
 */
class FontEventMapper(val kind: Int, val onEvent: ActionHandler) : Lambda<Any>(1), ActionHandler {

    // Passes one half of the packed value to the handler and packs the result back with the other half zeroed
    fun mapPackedHalf(packed: Long): Long {
        // Kinds 22 and 24 read the high 32 bits and 23 and 25 the low 32 bits. For packed =
        // 0x0000000500000007, kind 22 passes 5 and kind 23 passes 7.
        return if (kind == 22 || kind == 24)
            // invoke calls this only for kinds 22 to 25, and onEvent's result must be a Number or
            // the cast throws.
            kotlin.jvm.internal.k_2.b((onEvent((packed shr 32).toInt()) as Number).toInt(), 0)
        else
            kotlin.jvm.internal.k_2.b(0, (onEvent((packed and 0xffffffffL).toInt()) as Number).toInt())
    }

    /**
     * invoke routes kinds 1, 2, 7, 8 and 11 to 17 here; kind 17, and any kind not listed below,
     * falls to the else branch and becomes a star inner-diameter change.
     */
    fun sendFloatChange(n: Float) {
        when (kind) {
            7 -> onEvent(ChangeLineHeight(n))
            8 -> onEvent(OnChangeParagraphSpacingAction(n))
            2 -> onEvent(ChangeFontSize(n))
            1 -> onEvent(ChangeLetterSpacing(n))
            11 -> onEvent(OnChangeOpacityAction(n))
            12 -> onEvent(OnChangePolygonSidesAction(n))
            // One value sets all four corner radii, so a value of 8 becomes OnChangeCornerRadii(8,
            // 8, 8, 8).
            13 -> onEvent(OnChangeCornerRadii(n, n, n, n))
            14 -> onEvent(OnChangePolygonCornerRadiusAction(n))
            15 -> onEvent(ChangeLineWidth(n))
            16 -> onEvent(OnChangeStarPoints(n))
            else -> onEvent(OnChangeStarInnerDiameter(n))
        }
    }

    /**
     * The color itself is the event, and invoke routes kinds 19, 20 and 21 here, so those three
     * kinds send the same thing.
     */
    fun sendColor(color: ColorValue) {
        onEvent(color)
    }

    fun sendFont(font: FontData) {
        // Kind 9 changes only the typeface; kind 10, and any other kind, sends both the typeface
        // id and the typeface.
        when (kind) {
            9 -> onEvent(OnChangeTypeface(font.typeface))
            else -> onEvent(ChangeFont(font.typefaceId, font.typeface))
        }
    }

    fun sendAssetLongClick(asset: WrappedAsset) {
        onEvent(AssetLongClickEvent(asset))
    }

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                onEvent(ChangeLetterCasing(value as TextCase))
                Unit
            }

            1, 2, 7, 8, 11, 12, 13, 14, 15, 16, 17 -> {
                // Accepting any Number lets both Int and Float values through, so an Int 3 is sent
                // on as 3.0f.
                value as Number
                sendFloatChange(value.toFloat())
                Unit
            }

            3 -> {
                onEvent(ChangeHorizontalAlignment(value as PathUtils))
                Unit
            }

            4 -> {
                onEvent(OnChangeVerticalAlignment(value as ComposeScopeB))
                Unit
            }

            5 -> {
                onEvent(OnChangeSizeMode(value as String))
                Unit
            }

            6 -> {
                value as Boolean
                onEvent(OnChangeClipping(value))
                Unit
            }

            9, 10 -> {
                sendFont(value as FontData)
                Unit
            }

            18 -> {
                // The cast only checks the value's type; the value is not used, and OnUndo is sent
                // as is.
                value as Q0.c_2
                onEvent(OnUndo)
                Unit
            }

            19, 20, 21 -> {
                sendColor(value as ColorValue)
                Unit
            }

            // Unlike the other branches this returns a value: the packed Long is read from the
            // argument's field a, and the result of mapPackedHalf goes through x1.g_2 and is
            // returned.
            22, 23, 24, 25 -> x1.g_2(mapPackedHalf((value as x1.i_2).a))

            27, 28 -> {
                sendAssetLongClick(value as WrappedAsset)
                Unit
            }

            else -> {
                // Every remaining kind, including 26 and anything above 28, toggles pages mode;
                // the Boolean is checked but not forwarded.
                value as Boolean
                onEvent(TogglePagesMode)
                Unit
            }
        }
    }
}
