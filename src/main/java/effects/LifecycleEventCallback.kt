package effects

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle effect's observer (EditorActionLambda): on [event] it runs the effect's current
 * callback ([currentOnEvent] holds a Function0).
 */
class LifecycleEventCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val event: Lifecycle.Event,
    private val currentOnEvent: State<*>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) {
            (currentOnEvent.value as Function0<*>).invoke()
        }
    }
}
