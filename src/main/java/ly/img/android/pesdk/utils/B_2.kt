package ly.img.android.pesdk.utils

/**
 * A time that a handler's message clears (app.adapters.FunctionAdapter's message kinds other than 21):
 * X the time set, -1 when none is; a(time) sets it.
 */
open class B_2 {
    @JvmField
    var X: Long = -1L

    fun a(time: Long) {
        X = time
    }
}
