package fonts

/** Binding (README, "The Compose binding"): Compose text's FontStyle and FontFamily (FontFamilies.defaultFamily is FontFamily.Default). */
typealias FontStyle2 = androidx.compose.ui.text.font.FontStyle

typealias FontFamilies = androidx.compose.ui.text.font.FontFamily
