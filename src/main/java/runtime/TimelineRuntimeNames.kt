package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy

// Binding (README, "The Compose binding"): Compose runtime names as app.actions2's timeline lambda
// gives them: the applier that layout nodes need, a remembered text state, its value read as
// getValue(), and the structural equality policy.

typealias NodeApplier = Applier<*>

typealias StateHolder = MutableState<Any?>

fun <T> State<T>.getValue(): T = value

object StructuralPolicy {
    @JvmField
    val INSTANCE: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
