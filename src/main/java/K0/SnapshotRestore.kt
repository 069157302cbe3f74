package K0

// Binding (README, "The Compose binding"): i_2.o(previous) makes a snapshot the thread's
// current one again (the end of a compiled Snapshot.withoutReadObservation); i_2 is Snapshot
// (SnapshotNames.kt), so o is an extension on its companion.

fun androidx.compose.runtime.snapshots.Snapshot.Companion.o(previous: androidx.compose.runtime.snapshots.Snapshot?) =
    compat.ComposeInternals.restoreCurrentSnapshot(previous)
