package panels

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A library category's tab icon in its filled form (24 dp, no path of its own), made once. */
object LibraryComposables {
    private var filled: ImageVector? = null

    @JvmStatic
    fun filledIcon(): ImageVector =
        filled ?: ImageVector.Builder("Filled", 24.dp, 24.dp, 24f, 24f).build().also { filled = it }
}
