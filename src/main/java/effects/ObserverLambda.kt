/*
 * Ties a lifecycle observer to a DisposableEffect: invoke registers an observer that runs the
 * callback held in currentOnEvent whenever the owner's lifecycle reaches the given event, and the
 * returned result removes that observer when the effect is disposed.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * LifecycleEventEffect's DisposableEffect: observes the owner's lifecycle and runs the current
 * callback on the given event; leaving the composition removes the observer.
 */
class ObserverLambda(
    private val owner: LifecycleOwner?,
    private val event: Lifecycle.Event,
    private val currentOnEvent: State<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The callback is read from the State at each event, so the latest callback runs, not the
        // one present at registration.
        val observer = LifecycleEventObserver { _, e ->
            if (e == event) {
                (currentOnEvent.value as Function0<*>).invoke()
            }
        }
        // Captured once, so dispose removes the observer from the same lifecycle it was added to.
        val lifecycle = owner!!.lifecycle
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}
