// Stand-in for ExoPlayer's SntpClient state, whose loader and fields are private in the served
// library: the locks, whether the offset is known, the offset, and its loading. No time server is
// reached from here: the device's own wall clock is the network time. The values' lock, the flag
// and the offset are timing.SharedState's, which a media source's timing callback reads.
package d3

import android.os.SystemClock
import timing.SharedState

object b_2 {
    /** The loader's lock. */
    @JvmField
    val a = Any()

    /** The lock of the values. */
    val b: Any
        get() = SharedState.lock

    /** Whether the offset is known. */
    var c: Boolean
        get() = SharedState.hasValue
        set(value) {
            SharedState.hasValue = value
        }

    /** The offset of the network time from the elapsed real time, in milliseconds. */
    var d: Long
        get() = SharedState.value
        set(value) {
            SharedState.value = value
        }

    /** Loads the offset of the network time from the elapsed real time. */
    @JvmStatic
    fun a(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()
}
