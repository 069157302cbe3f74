package app.settings

import app.dispatch2.TaggedAdapter
import app.events.EventCaller
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet

/**
 * Attaches a weakly held object to state tracking and runs the collector's init call on it once,
 * at construction.
 */
class StateHolder(
    obj: Any, h: EventCallCollector?, initStates: HashSet<Any?>, stateHandler: StateHandler
) : EventCaller {
    val initStates: HashSet<Any?>
    val stateHandler: StateHandler
    val instanceRef: TaggedAdapter
    val bindings: MutableMap<Any?, Any?>?
    val listeners: MutableMap<Any?, Any?>?
    val changes: MutableMap<Any?, Any?>?

    init {
        this.initStates = initStates
        this.stateHandler = stateHandler
        // The object is held only weakly, so it may be collected while this holder lives; every
        // read must handle a null referent.
        this.instanceRef = TaggedAdapter(WeakReference<Any?>(obj))
        // h must be non-null; a null collector throws NullPointerException here.
        this.bindings = h!!.synchronyCalls
        this.listeners = h.mainThreadCalls
        this.changes = h.workerThreadCalls
        HashMap<Any?, Any?>()

        // The instance is only held weakly, so the init call is skipped once it is gone.
        val instance = (instanceRef.value as WeakReference<*>).get()
        if (instance != null) {
            h.initCall.call(this, instance, false)
        }
    }
}
