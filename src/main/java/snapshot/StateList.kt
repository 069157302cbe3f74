package snapshot

// Binding (README, "The Compose binding"): Compose runtime's SnapshotStateList under the name that the
// item list (app.editor.items) gives the list of entries it shows and reorders.
typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
