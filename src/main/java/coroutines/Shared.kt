/*
 * Gathers static helpers that Java callers reach. Span setters apply Compose text colour and size
 * to an Android Spannable. A float lerp forwards to Compose's util lerp. A back handler and a
 * colour swatch item are forwarded to ComposeCalls.
 */
package coroutines

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import compat.ComposeCalls
import kotlin.math.roundToInt

/**
 * Shared helpers of the Compose files: Compose text's span setters (internal there), ui-util's
 * lerp, activity-compose's BackHandler and the colour picker's item content.
 */
object Shared {
    @JvmStatic
    fun setSpanSafe(spannable: Spannable, span: Any, start: Int, end: Int) {
        // Every span is set with SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of
        // start..end takes the span too.
        spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    @JvmStatic
    fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
        // An unspecified colour adds no span and leaves the text's existing colour.
        if (color.isSpecified) {
            setSpanSafe(spannable, ForegroundColorSpan(color.toArgb()), start, end)
        }
    }

    @JvmStatic
    fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
        // Any unit type other than Sp or Em, such as Unspecified, adds no span.
        when (fontSize.type) {
            // Sp sizes become absolute pixels through the density and are rounded: 14.sp at
            // density 2.0 and fontScale 1.0 gives AbsoluteSizeSpan(28, false).
            TextUnitType.Sp -> setSpanSafe(spannable, AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false), start, end)
            // Em sizes scale against the surrounding text: 1.5.em becomes RelativeSizeSpan(1.5f).
            TextUnitType.Em -> setSpanSafe(spannable, RelativeSizeSpan(fontSize.value), start, end)
            else -> {}
        }
    }

    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    @JvmStatic
    fun BackHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        ComposeCalls.backHandler(enabled, onBack, composer, changed, defaults)

    /**
     * A null colour is sent as Color.Unspecified's packed value and a null modifier as the empty
     * Modifier; changed and defaults are not passed on.
     */
    @JvmStatic
    fun ColorItemContent(
        color: Color?, modifier: androidx.compose.ui.Modifier?, selected: Boolean, highlighted: Boolean,
        onClick: Function0<*>?, size: Float, borderWidth: Float, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.colorItemContent(
        color?.value?.toLong() ?: Color.Unspecified.value.toLong(), modifier ?: androidx.compose.ui.Modifier,
        selected, highlighted, onClick, size, borderWidth, composer
    )
}
