/*
 * Saves a Q_2 as the result of its b(), or as null when that result is empty, so empty state is
 * never stored.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

import app.lazy.Q_2

class StateSaver(id: Int) : Lambda<Any?>(id), Function2<J0.b_2, Q_2, Any?> {

    override fun invoke(saverScope: J0.b_2, currentState: Q_2): Any? {
        return currentState.b().takeIf { it.isNotEmpty() }
    }

    companion object {
        @JvmField
        val INSTANCE = StateSaver(2)
    }
}
