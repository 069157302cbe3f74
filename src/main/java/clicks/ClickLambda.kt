package clicks

/** A click that hands its value to the event callback. */
class ClickLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val onEvent: Function1<Any?, Any?>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        onEvent(value)
    }
}
