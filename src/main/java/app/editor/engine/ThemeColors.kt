package app.editor.engine

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Library names (README, "Library names"): the scrim role of material3's colour scheme
internal fun ColorScheme.scrimColor(): Color = scrim
