package categories

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A library category's tab icon in its outlined form (24 dp, no path of its own), made once. */
object CategoryComposables {
    private var outlined: ImageVector? = null

    @JvmStatic
    fun outlinedIcon(): ImageVector =
        outlined ?: ImageVector.Builder("Outlined", 24.dp, 24.dp, 24f, 24f).build().also { outlined = it }
}
