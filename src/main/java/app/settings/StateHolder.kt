/*
 * Binds an object weakly to the state handler and to the three call maps of an event collector,
 * then runs the collector's init call on that object at once. The maps are the collector's own map
 * references, not copies.
 */
package app.settings

import app.events.EventCaller
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet

class StateHolder(
    obj: Any, h: EventCallCollector?, initStates: HashSet<Any?>, stateHandler: StateHandler
) : EventCaller {
    @JvmField val initStates: HashSet<Any?>
    @JvmField val stateHandler: StateHandler
    @JvmField val boundTarget: WeakReference<Any?>
    @JvmField val synchronyCalls: MutableMap<Any?, Any?>?
    @JvmField val mainThreadCalls: MutableMap<Any?, Any?>?
    @JvmField val workerThreadCalls: MutableMap<Any?, Any?>?

    init {
        this.initStates = initStates
        this.stateHandler = stateHandler
        this.boundTarget = WeakReference<Any?>(obj)
        // h must be non-null; the !! throws NullPointerException before any field that comes from
        // h is assigned or the init call runs.
        this.synchronyCalls = h!!.synchronyCalls
        this.mainThreadCalls = h.mainThreadCalls
        this.workerThreadCalls = h.workerThreadCalls
        HashMap<Any?, Any?>()

        // The instance is only held weakly, so the init call is skipped once it is gone.
        val instance = boundTarget.get()
        if (instance != null) {
            // The init call receives this holder and the live instance, with false as its flag.
            h.initCall.call(this, instance, false)
        }
    }
}
