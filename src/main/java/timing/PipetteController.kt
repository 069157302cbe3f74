package timing

import android.os.Handler
import android.os.Looper
import events.EventSource

/**
 * A timer that tells its listeners once a delay has passed with no new start: each [schedule]
 * (also called [c]) starts the delay again. The camera screen hides its slider this way, and the
 * color pipette takes its color once the sampled color has stayed for a while. The listeners run
 * on the given looper's thread, the main thread when it is null.
 */
class PipetteController(looper: Looper?) {
    enum class Event { ELAPSED }

    private val handler = Handler(looper ?: Looper.getMainLooper())

    private val elapsed = Runnable { callbacks.dispatch(Event.ELAPSED) }

    /** The listeners told when the delay has passed. */
    @JvmField
    val callbacks = EventSource<Event>()

    /** The color pipette state's name for [callbacks]. */
    @JvmField
    val eventSource = callbacks

    /** Starts the delay of [delayMillis] again; listeners are told once it passes. */
    fun schedule(delayMillis: Long) {
        handler.removeCallbacks(elapsed)
        handler.postDelayed(elapsed, delayMillis)
    }

    /** The render operation's name for [schedule]. */
    fun c(delayMillis: Long) = schedule(delayMillis)
}
