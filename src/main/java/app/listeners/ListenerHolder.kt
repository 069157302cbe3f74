package app.listeners

import com.google.android.exoplayer2.util.FlagSet

/**
 * A listener of a listener set: the event flags sent to it since the last iteration, whether an
 * iteration-finished event is pending for it, and whether it was released.
 */
class ListenerHolder(@JvmField val listener: Any) {
    @JvmField var flags = FlagSet.Builder()
    @JvmField var pending = false
    @JvmField var released = false
}
