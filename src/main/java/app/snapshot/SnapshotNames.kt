package app.snapshot

// Binding (README, "The Compose binding"): the snapshot list of a control's current
// interactions (Compose runtime's SnapshotStateList), as LoadAndCollect names it.
typealias SnapshotList = androidx.compose.runtime.snapshots.SnapshotStateList<androidx.compose.foundation.interaction.Interaction>
