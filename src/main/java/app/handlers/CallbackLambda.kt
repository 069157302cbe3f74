package app.handlers

import kotlin.jvm.internal.Lambda

/**
 * A one-argument callback that hands its argument on and then runs a second callback. Kind 9 (the
 * asset picker's asset click, app/ui2/ContentLambda): [first] takes the clicked asset, then [then]
 * closes the picker.
 */
class CallbackLambda(val kind: Int, val first: Function1<*, *>, val then: Function0<*>) : Lambda<Unit>(1), Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (first as Function1<Any?, Any?>).invoke(value)
        then.invoke()
    }
}
