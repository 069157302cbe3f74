package app.snapshot

/** A snapshot state list (snapshot.StateList, Compose's SnapshotStateList) of any values. */
typealias StateList = snapshot.StateList<Any?>
