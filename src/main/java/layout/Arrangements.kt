package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Binding (part 23, README, "The Compose binding"): foundation-layout's Arrangement and size modifiers.

typealias Arrangements = Arrangement

val Arrangement.top: Arrangement.Vertical
    get() = Arrangement.Top

object Sizes {
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** The height in dp, as Compose's compiled calls pass a Dp. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
