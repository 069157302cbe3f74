package app.ui.compose4

// Binding (README, "The Compose binding"): foundation-layout's column scope under the text
// buttons' name; their padding is BoxDefaults.padding (ConstraintsNames.kt).

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

/** The panels' column scope under the name app.ui.content.ComposeContentLambda's kinds 1-3 cast it to. */
typealias D_2 = androidx.compose.foundation.layout.ColumnScope

/** A column child's horizontal alignment as a modifier (ColumnScope.align). */
fun K_2(alignment: androidx.compose.ui.Alignment.Horizontal): androidx.compose.ui.Modifier =
    with(layout.ColumnScopeInstance.INSTANCE) { androidx.compose.ui.Modifier.align(alignment) }
