package events

import ly.img.android.pesdk.utils.EnumListener
import java.util.concurrent.CopyOnWriteArrayList

/** Listeners told of one enum event at a time, in the order they were added. */
class EventSource<T : Enum<T>> {
    private val listeners = CopyOnWriteArrayList<EnumListener<T>>()

    fun addListener(listener: EnumListener<T>) {
        listeners.add(listener)
    }

    /** The camera screen's name for [addListener]. */
    fun add(listener: EnumListener<T>) = addListener(listener)

    fun removeListener(listener: EnumListener<T>) {
        listeners.remove(listener)
    }

    /** Tells every listener of [event]. */
    fun dispatch(event: T) {
        for (listener in listeners) listener.onEvent(event)
    }
}
