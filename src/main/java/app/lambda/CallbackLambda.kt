package app.lambda

import kotlin.jvm.internal.Lambda

/**
 * A callback that hands on to the function it holds. Kind 12 (the settings dialog's retry click)
 * calls [target] with no argument.
 */
class CallbackLambda(val kind: Int, val target: Any?) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (target as Function0<Any?>).invoke()
    }
}
