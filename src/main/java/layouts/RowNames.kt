package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// Binding (README, "The Compose binding"): a Row's arrangement and measure policy, and the Compose UI
// file facade GraphicsLayerModifier.kt's graphicsLayer (Layout.kt's materializerOf: layouts.LayoutKt) under the names
// that the item list's entries (app.editor.items.ItemContentLambda) call them by. Kotlin can't import
// a file facade, and a class of the facade's own name would shadow Compose's: the caller's import line
// points here.

object Arrangements {
    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start
}

object RowMeasure {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        app.ui.compose4.RowKt.rowMeasurePolicy(arrangement, alignment, composer)
}

object GraphicsLayerModifierKt {
    /** Modifier.graphicsLayer with a block that sets the layer's properties. */
    @Suppress("UNCHECKED_CAST")
    fun graphicsLayer(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
