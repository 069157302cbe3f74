package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Binding (README, "The Compose binding"): C_2.a is Column's measure policy (layout.Columns.measurePolicy). */
object C_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        layout.Columns.measurePolicy(verticalArrangement, horizontalAlignment, composer)
}
