package layouts

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation's RowScope and size modifiers under the names
// that the permission buttons' content (app.permission.TonalButtonLambda) calls.

typealias RowScope = androidx.compose.foundation.layout.RowScope

object SizeModifiers {
    /** Modifier.size in dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.width in dp. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
