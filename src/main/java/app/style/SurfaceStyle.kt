package app.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A surface's colour and shape (app.util2.CoreUtils.Surface). */
class SurfaceStyle(val color: Color, val shape: Shape)
