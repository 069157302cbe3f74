package gizmo

// Binding (README, "The Compose binding"): foundation's LazyItemScope under the name that the item
// list's entries (app.editor.items.ItemsListLambda) take it by.
typealias GizmoLayoutParams = androidx.compose.foundation.lazy.LazyItemScope
