package V0

// Binding (part 30, README, "The Compose binding"): Compose UI's ImageVector under the obfuscated name V0.e_2.

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
