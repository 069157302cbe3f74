package app.ui.compose4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's Box and size functions as the
// compiled layouts call them: t_2.c Box's measure policy, v_2.a the Box scope (compose4/v_2.java),
// BoxScope.a(modifier, alignment) its align, n0_2 the size modifiers (sizes in dp as floats; n's
// defaults mask: bit n set, size n is unspecified).

object t_2 {
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        layout.Boxes.measurePolicy(alignment, propagateMinConstraints, composer)

    /** An empty Box of the modifier (layout.BoxCalls.box). */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = layout.BoxCalls.box(modifier, composer, changed)
}

/** u_2: the Box scope as a compiled slot names its receiver (EditorUiOverlay). */
typealias u_2 = BoxScope

/** The timeline box's scope under the name app.ui.content.ComposeContentLambda's kind 4 casts it to. */
typealias y_2 = BoxScope

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

object n0_2 {
    @JvmStatic
    fun e(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun m(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size in whole dp (ExtraFieldParser's capture button). */
    @JvmStatic
    fun l(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun n(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier {
        fun dp(value: Float, bit: Int): Dp = if ((defaults and (1 shl bit)) != 0) Dp.Unspecified else value.dp
        return modifier.sizeIn(dp(minWidth, 0), dp(minHeight, 1), dp(maxWidth, 2), dp(maxHeight, 3))
    }

    /** widthIn(min, max) (defaults mask: bit 0 min, bit 1 max unspecified) */
    @JvmStatic
    fun p(modifier: Modifier, minWidth: Float, maxWidth: Float, defaults: Int): Modifier = modifier.widthIn(
        if ((defaults and 1) != 0) Dp.Unspecified else minWidth.dp, if ((defaults and 2) != 0) Dp.Unspecified else maxWidth.dp)

    @JvmStatic
    fun r(modifier: Modifier, alignment: Alignment, unbounded: Boolean): Modifier = modifier.wrapContentSize(alignment, unbounded)
}
