@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.slider

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import drawing.drawLine as drawPackedLine
import util.threadlocal.MediaDecoder2

// Binding (README, "The Compose binding"): the crop ruler's Compose names, as extensions where its
// lines call them on an invented object or scope.

fun MediaDecoder2.sp(value: Int): TextUnit = value.sp

fun MediaDecoder2.em(value: Double): TextUnit = value.em

val FontFamily.Companion.defaultFamily: FontFamily get() = FontFamily.Default

/** The label's alignment in the ruler's box: top centre, above the ticks that hang below. */
val Alignment.Companion.labelEdge: Alignment get() = Alignment.TopCenter

/** The box's width in dp (as a float). */
fun BoxWithConstraintsScope.maxWidth(): Float = maxWidth.value

fun BoxWithConstraintsScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** A colour given packed (Color's own value). */
fun TextStyle.copy(color: Long): TextStyle = copy(color = Color(color.toULong()))

/** dp (as a float) in pixels. */
fun DrawScope.toPx(dp: Float): Float = dp * density

fun DrawScope.canvasSize(): Long = size.packedValue

fun DrawScope.canvasCenter(): Long = center.packedValue

fun DrawScope.Companion.drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
    DrawScope.drawPackedLine(scope, color, start, end, strokeWidth, cap, mask)

/** The ruler's degree label: a BasicText (TextButtonComposable's showText). */
internal object RulerText {
    @Composable
    fun showText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) =
        BasicText(text, modifier, style)
}
