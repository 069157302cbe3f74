package app.ui.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): material3's theme and Surface under the names that the
// canvas menu's surface (app.editor.ui.ComposableLambdaKt 8) reads and calls in compiled form.

typealias ThemeShapes = Shapes

typealias ThemeColors = ColorScheme

/** material3's LocalShapes (material.ShapeSets). */
val LocalShapes: ProvidableCompositionLocal<Shapes> get() = material.ShapeSets.LOCAL

/** material3's LocalColorScheme (material.ColorSchemeLocals). */
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> get() = material.ColorSchemeLocals.localColorScheme

/** The theme's shape of a floating surface: its medium shape. */
val Shapes.surfaceShape: Shape get() = medium

/**
 * material3's Surface in compiled form: (modifier, shape, color, contentColor, tonalElevation,
 * shadowElevation, border, content, composer, changed, defaults). A set bit of [defaults] takes the
 * parameter's default: 4 the colour (the scheme's surface), 16 the tonal elevation (0 dp), 64 the
 * border (none). Elevations are in dp; [content] is the surface's composable content.
 */
@Suppress("UNCHECKED_CAST")
fun GaussBlurEvent(
    modifier: Modifier,
    shape: Shape,
    color: Long,
    contentColor: Color,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val surfaceContent = content as (Composer, Int) -> Unit
    val surface: @Composable () -> Unit = {
        Surface(
            modifier = modifier,
            shape = shape,
            color = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong()),
            contentColor = contentColor,
            tonalElevation = if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
            border = if (defaults and 64 != 0) null else border,
        ) {
            surfaceContent(currentComposer, 0)
        }
    }
    (surface as (Composer, Int) -> Unit).invoke(composer, 0)
}
