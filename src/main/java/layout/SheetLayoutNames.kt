package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): BoxWithConstraints' scope (its implementation is
// private: the scope itself) and Compose's size modifiers (sizes in dp).

typealias BoxConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope

typealias BoxConstraintsScopeImpl = androidx.compose.foundation.layout.BoxWithConstraintsScope

object SizeModifiers {
    @JvmStatic
    fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** widthIn(min, max); bit 0 of defaults leaves the minimum unset, bit 1 the maximum. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)
}
