package g1

// Binding (README, "The Compose binding"): Compose UI's ViewConfiguration under the
// obfuscated name g1.L0_2 (what g1.j0_2.p holds).

typealias L0_2 = androidx.compose.ui.platform.ViewConfiguration
