package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Binding (README, "The Compose binding"): Arrangement.spacedBy(space dp) as the compiled lambdas make it. */
fun SpacedArrangement(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
