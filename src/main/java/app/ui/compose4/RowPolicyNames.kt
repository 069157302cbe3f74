package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// Binding (README, "The Compose binding"): j0_2.a is Row's measure policy (RowKt.rowMeasurePolicy),
// k_2 foundation-layout's arrangements (o0.k_2: a Start, b End, c Top, d Bottom).

object j0_2 {
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
}

typealias k_2 = o0.k_2
