package app.text

// Binding (README, "The Compose binding"): Compose UI text's style and annotated string
// under the names that the swipe package's text restart lambdas (ParamsInvoker, StateCallAdapter) give them.
typealias TextStyle2 = androidx.compose.ui.text.TextStyle

typealias AnnotatedString2 = androidx.compose.ui.text.AnnotatedString

/** The inline text's style (ui.widgets.MapContent). */
typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
