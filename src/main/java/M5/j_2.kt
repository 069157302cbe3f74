package M5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Binding (README, "The Compose binding"): material icons under M5.j_2: w the check mark. */
object j_2 {
    fun w(): ImageVector = Icons.Filled.Check
}
