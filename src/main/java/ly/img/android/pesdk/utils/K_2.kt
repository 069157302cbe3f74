package ly.img.android.pesdk.utils

/**
 * The state of a thread's loop ([N_2]): [a] running (its other name is [value]), [b] idle, [c] the
 * monitor that the idle loop waits on.
 */
class K_2 {
    @JvmField
    @Volatile
    var a: Boolean = true

    @JvmField
    @Volatile
    var b: Boolean = false

    @JvmField
    val c: Any = Any()

    /** The running flag, as the thread's users read it (`runningFlag.value`). */
    var value: Boolean
        get() = a
        set(value) {
            a = value
        }

    /** The running flag, as the frame buffer pools read it (`session.isActive`). */
    val isActive: Boolean
        get() = a
}
