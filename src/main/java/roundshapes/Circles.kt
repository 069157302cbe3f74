package roundshapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

// Binding (README, "The Compose binding"): foundation's CircleShape under the asset library's name.

object Circles {
    @JvmField
    val CIRCLE: Shape = CircleShape
}
