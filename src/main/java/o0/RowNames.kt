package o0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

// Binding (README, "The Compose binding"): a compiled row's names under o0: j0_2.a Row's measure
// policy, r0_2(minWidth, minHeight) the defaultMinSize element.

object j0_2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        app.ui.compose4.RowKt.rowMeasurePolicy(arrangement, alignment, composer)
}

fun r0_2(minWidth: Dp, minHeight: Dp): Modifier = Modifier.defaultMinSize(minWidth, minHeight)
