package app.ui.toggle

/** Binding: the text toggle row's Modifier (app.swipe.ComposeContentLambda kind 1's first argument, the Modifier in its other kinds). */
typealias TextToggleRowState = androidx.compose.ui.Modifier
