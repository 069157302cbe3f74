package o0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Binding (README, "The Compose binding"): a Box child's data under o0.m_2 (layout.BoxChildData):
// aligned in the box, or as large as the box.

fun m_2(alignment: Alignment, matchParentSize: Boolean): Modifier = layout.BoxChildData(alignment, matchParentSize)
