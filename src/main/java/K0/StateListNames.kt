package K0

// Binding (README, "The Compose binding"): the snapshot list of a control's current
// interactions under K0.t_2 (Compose runtime's SnapshotStateList).
typealias t_2 = androidx.compose.runtime.snapshots.SnapshotStateList<androidx.compose.foundation.interaction.Interaction>
