package app.ui.compose4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's Box and size functions as the
// compiled layouts call them: t_2.c Box's measure policy, v_2.a the Box scope (compose4/v_2.java),
// BoxScope.a(modifier, alignment) its align, n0_2 the size modifiers (sizes in dp as floats).

object t_2 {
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        layout.Boxes.measurePolicy(alignment, propagateMinConstraints, composer)
}

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

object n0_2 {
    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic
    fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
