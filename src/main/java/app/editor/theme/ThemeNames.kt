package app.editor.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The background of the editor's bars and panels: the scheme's surface. */
val ColorScheme.panelBackground: Color get() = surface
