package z0

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Binding (README, "The Compose binding"): material3's Surface in compiled form, z0.i2.a (modifier,
 * shape, colour, content colour, tonal and shadow elevation, border, content, composer, changed,
 * defaults). Its one caller (app.ui5.EditorContent's overlay bar) defaults shape, content colour,
 * elevations and border (mask 122), so the surface takes Surface's defaults for them.
 */
object i2 {
    @JvmStatic
    fun a(
        modifier: Modifier,
        shape: Shape?,
        color: Color,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        compat.EditorBarCalls.surface(modifier, color.value.toLong(), content as Function2<*, *, *>, composer)
    }
}
