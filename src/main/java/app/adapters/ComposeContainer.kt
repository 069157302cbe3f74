package app.adapters

/** Binding (README, "The Compose binding"): the view that hosts Compose content is Compose UI's ComposeView. */
typealias ComposeContainer = androidx.compose.ui.platform.ComposeView
