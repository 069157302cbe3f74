package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// Binding (README, "The Compose binding"): a compiled Row's and Box's names as
// app.swipe.ContentColumnLayout calls them: the row's arrangement, scope and measure policy
// (app.ui.compose4.RowKt), the box's measure policy (layout.Boxes), and Modifier.padding(horizontal,
// vertical) in its defaults-mask form (com.bumptech.glide.e_2.L: bit 2 leaves the vertical at 0).

object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start
}

/** foundation-layout's RowScopeInstance (internal to Kotlin callers). */
val RowContentScope: RowScope
    get() = layout.RowScopeInstance.INSTANCE

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
    app.ui.compose4.RowKt.rowMeasurePolicy(arrangement, alignment, composer)

fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
    layout.Boxes.measurePolicy(alignment, propagateMinConstraints, composer)

fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    com.bumptech.glide.e_2.L(modifier, horizontal, vertical, defaults)

/** The same box measure policy under foundation-layout's name, with the composer passed by hand (app.swipe.LayoutContentLambda's kind 1). */
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
    layout.Boxes.measurePolicy(alignment, propagateMinConstraints, composer)
