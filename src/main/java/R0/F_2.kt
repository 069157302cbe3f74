package R0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Binding (README, "The Compose binding"): F_2.a is Compose graphics' RectangleShape. */
object F_2 {
    @JvmField
    val a: Shape = RectangleShape
}
