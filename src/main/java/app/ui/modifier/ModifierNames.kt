package app.ui.modifier

/** Binding (README, "The Compose binding"): the empty Modifier and Compose's alignments (Alignment.Companion) as the crop ruler names them. */
typealias BaseModifier = androidx.compose.ui.Modifier

typealias Alignments = androidx.compose.ui.Alignment
