package app.events

import kotlin.jvm.internal.Lambda

/**
 * A two-argument callback that hands its arguments on and then runs a second callback. Kind 26 (the
 * asset picker's uri pick, app/ui2/ContentLambda): [first] takes the pick, then [then] closes the
 * picker.
 */
class EventLambda(val kind: Int, val first: Function2<*, *, *>, val then: Function0<*>) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        (first as Function2<Any?, Any?, Any?>).invoke(p1, p2)
        then.invoke()
    }
}
