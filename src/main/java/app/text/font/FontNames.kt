package app.text.font

// Binding (README, "The Compose binding"): Compose UI's font names as the swipe package's
// text restart lambdas pass them to material3's Text: FontWeight2 in its font style slot and
// FontStyle2 in its font weight slot, FontFamily2 in its font family slot.
typealias FontWeight2 = androidx.compose.ui.text.font.FontStyle

typealias FontStyle2 = androidx.compose.ui.text.font.FontWeight

typealias FontFamily2 = androidx.compose.ui.text.font.FontFamily
