package app.text

// Binding: Compose UI's text layout result (what a text's onTextLayout callback gets).
typealias TextLayoutResult2 = androidx.compose.ui.text.TextLayoutResult

/** Compose UI's text style (what WrapperContent provides to its content). */
typealias TextAppearance = androidx.compose.ui.text.TextStyle
