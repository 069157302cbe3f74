package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Binding (README, "Library names"): androidx.lifecycle's owner as the sheet's lifecycle effect
// (ui.sheet.SheetActionLambda kind 10) reads it, and the observer that it registers.

typealias Owner = LifecycleOwner

typealias OwnerImpl = LifecycleOwner

/** The owner's lifecycle, which observers are added to. */
val LifecycleOwner.registry: Lifecycle
    get() = lifecycle

/** Writes each lifecycle event of the owner into the observed state. */
class StateObserver(private val state: runtime.ObservedState) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value = event
    }
}
