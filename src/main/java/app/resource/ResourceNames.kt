package app.resource

import androidx.compose.ui.layout.PinnableContainer

// Binding (README, "The Compose binding"): Compose UI's PinnableContainer, which a focused item pins
// (create = pin) and releases on focus loss (PinnedHandle.release).

typealias ResourceHolder = PinnableContainer

typealias ResourceHandle = PinnableContainer.PinnedHandle

fun PinnableContainer.create(): PinnableContainer.PinnedHandle = pin()
