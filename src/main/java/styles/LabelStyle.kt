package styles

import androidx.compose.ui.graphics.drawscope.DrawStyle

// Binding (README, "The Compose binding"): StyledLabel's style is Compose's DrawStyle (Fill or a
// Stroke), which its drawer (shared.LabelDrawer) draws with.

typealias LabelStyle = DrawStyle
