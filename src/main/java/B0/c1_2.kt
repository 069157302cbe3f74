package B0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Binding (README, "The Compose binding"): c1_2.a is the Compose runtime's structural equality
 * policy (structuralEqualityPolicy()), the policy that mutableStateOf (E_2.E) is handed.
 */
object c1_2 {
    @JvmField
    val a: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
