package E9

// Binding (README, "The Compose binding"): the Compose runtime's snapshots as a compiled
// Snapshot.withoutReadObservation calls them (com.bumptech.glide.d_2.Q): e_2.d() a new snapshot that
// observes no reads, i() makes it current (giving the previous one), c() disposes it; K0.i_2.o
// makes the previous one current again.

import androidx.compose.runtime.snapshots.Snapshot

fun e_2.d(): Snapshot = compat.ComposeInternals.nonObservableSnapshot()

fun Snapshot.i(): Snapshot? = compat.ComposeInternals.makeCurrent(this)

fun Snapshot.c() = dispose()
