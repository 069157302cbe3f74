package K0

import androidx.compose.runtime.snapshots.Snapshot

// Binding (README, "The Compose binding"): Compose runtime's snapshot internals under K0, as the
// compiled copies of its snapshot-taking lambdas call them: o_2 the global snapshot state (b its
// lock, c the open snapshots' id set, d the next snapshot id), m_2 a snapshot id set (Kotlin-internal
// in Compose: handled as Any, j adds an id), i_2 a snapshot (d its id), g_2 a new read-only snapshot.
// Compose keeps that state private: it is reached through its synthetic accessors.

typealias m_2 = Any

typealias i_2 = Snapshot

fun i_2.d(): Int = id

fun m_2.j(id: Int): Any = javaClass.getMethod("set", Int::class.javaPrimitiveType).invoke(this, id)

object o_2 {
    private val state = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")

    val b: Any
        get() = state.getMethod("getLock").invoke(null)

    var c: Any
        get() = state.getMethod("access\$getOpenSnapshots\$p").invoke(null)
        set(value) {
            state.getMethod("access\$setOpenSnapshots\$p", value.javaClass).invoke(null, value)
        }

    var d: Int
        get() = state.getMethod("access\$getNextSnapshotId\$p").invoke(null) as Int
        set(value) {
            state.getMethod("access\$setNextSnapshotId\$p", Int::class.javaPrimitiveType).invoke(null, value)
        }
}

fun g_2(id: Int, invalid: m_2, readObserver: Function1<*, *>?): Snapshot =
    Class.forName("androidx.compose.runtime.snapshots.ReadonlySnapshot")
        .getConstructor(Int::class.javaPrimitiveType, invalid.javaClass, Function1::class.java)
        .newInstance(id, invalid, readObserver) as Snapshot
