/*
 * Zero-argument factory that returns a value chosen by `mode`: null for 0, the shared
 * `EmptySet.INSTANCE` for 1, and a new `NewStateHolder` on every call for any other value.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class DefaultFactory(val mode: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> null
            1 -> EmptySet.INSTANCE
            else -> NewStateHolder()
        }
    }

    companion object {
        @JvmField
        val NONE = DefaultFactory(0)

        @JvmField
        val EMPTY = DefaultFactory(1)

        @JvmField
        val NEW_STATE = DefaultFactory(2)
    }
}
