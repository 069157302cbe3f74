package app.adapters

/** Binding (part 23, COMPOSE-BINDING.md): the view that hosts Compose content is Compose UI's ComposeView. */
typealias ComposeContainer = androidx.compose.ui.platform.ComposeView
