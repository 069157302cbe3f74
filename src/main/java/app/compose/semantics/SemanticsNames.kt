package app.compose.semantics

// Binding: Compose UI's semantics receiver (what a semantics block assigns its properties on).
typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
