package modifier

// Binding (README, "The Compose binding"): Compose UI's Modifier and Alignment, and the empty Modifier.

typealias Modifier = androidx.compose.ui.Modifier

typealias Alignment = androidx.compose.ui.Alignment

object BaseModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
