/*
 * Two-argument function that returns the `ProgressOwner`'s current position; the first argument is
 * only cast.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

/**
 * `arity` is passed straight to `Lambda`; the shared `INSTANCE` uses 2.
 */
class ProgressSaver(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as J0.b_2
        val owner = p2 as ProgressOwner
        return owner.position()
    }

    companion object {
        @JvmField
        val INSTANCE = ProgressSaver(2)
    }
}
