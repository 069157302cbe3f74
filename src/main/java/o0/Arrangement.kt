package o0

// Binding (part 30, README, "The Compose binding"): foundation-layout's arrangements under the
// obfuscated package o0: i_2 a vertical one, g_2 a horizontal one.

typealias i_2 = androidx.compose.foundation.layout.Arrangement.Vertical

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
