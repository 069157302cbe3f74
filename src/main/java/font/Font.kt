package font

// Binding (README, "The Compose binding"): Compose text's font names.

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

typealias FontFamilyResolver = androidx.compose.ui.text.font.FontFamily.Resolver

val androidx.compose.ui.text.font.FontWeight.Companion.NORMAL: androidx.compose.ui.text.font.FontWeight
    get() = Normal
