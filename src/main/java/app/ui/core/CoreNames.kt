package app.ui.core

import androidx.compose.ui.Alignment

// Binding (README, "The Compose binding"): the empty Modifier and the alignments of app/ui4's
// compiled cards: a Box's own (TopStart), its aligned child's (Center), a Column's (Start).

typealias EmptyModifier = ui.EmptyModifier

object Alignments {
    val boxAlignment: Alignment = Alignment.TopStart
    val childAlignment: Alignment = Alignment.Center
    val columnAlignment: Alignment.Horizontal = Alignment.Start
}
