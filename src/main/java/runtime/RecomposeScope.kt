package runtime

// Binding (README, "The Compose binding"): Compose's RecomposeScope. Its implementation
// (RecomposeScopeImpl) and the slot-table Anchor are internal to Compose; these interfaces name the
// members that the files read from them.

typealias RecomposeScope = androidx.compose.runtime.RecomposeScope

interface RecomposeScopeImpl : androidx.compose.runtime.RecomposeScope {
    val owner: Any?
    val anchor: Anchor?
}

interface Anchor {
    fun isValid(): Boolean
}

/** A state that a lifecycle observer writes the owner's last event into (lifecycle.StateObserver). */
typealias ObservedState = androidx.compose.runtime.MutableState<androidx.lifecycle.Lifecycle.Event?>
