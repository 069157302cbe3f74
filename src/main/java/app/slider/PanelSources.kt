package app.slider

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The crop ruler's background (none) and its clip: its width, open below where the ticks hang. */
internal object PanelSources {
    val layerConfig: Brush = Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))

    val drawConfig: Shape = GenericShape { size, _ -> addRect(Rect(0f, 0f, size.width, size.height + 100_000f)) }
}
