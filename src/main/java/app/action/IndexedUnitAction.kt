/*
 * Provides an ActionHandler that takes a WrappedResult and only reads its value, plus twenty-one
 * shared instances for indexes 0 through 20; the Suppress annotation lets this file reference
 * members that Kotlin visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import app.callback.ActionHandler
import result.WrappedResult

class IndexedUnitAction(val index: Int) : ActionHandler {

    override fun invoke(o: WrappedResult) {
        // The value is read but never stored or returned, and index plays no part in this call.
        o.value
    }

    /**
     * Each preset holds the index in its name, so callers can reuse one instance instead of
     * constructing new ones.
     */
    companion object {
        val INSTANCE_0 = IndexedUnitAction(0)
        val INSTANCE_1 = IndexedUnitAction(1)
        val INSTANCE_2 = IndexedUnitAction(2)
        val INSTANCE_3 = IndexedUnitAction(3)
        val INSTANCE_4 = IndexedUnitAction(4)
        val INSTANCE_5 = IndexedUnitAction(5)
        val INSTANCE_6 = IndexedUnitAction(6)
        val INSTANCE_7 = IndexedUnitAction(7)
        val INSTANCE_8 = IndexedUnitAction(8)
        val INSTANCE_9 = IndexedUnitAction(9)
        val INSTANCE_10 = IndexedUnitAction(10)
        val INSTANCE_11 = IndexedUnitAction(11)
        val INSTANCE_12 = IndexedUnitAction(12)
        val INSTANCE_13 = IndexedUnitAction(13)
        val INSTANCE_14 = IndexedUnitAction(14)
        val INSTANCE_15 = IndexedUnitAction(15)
        val INSTANCE_16 = IndexedUnitAction(16)
        val INSTANCE_17 = IndexedUnitAction(17)
        val INSTANCE_18 = IndexedUnitAction(18)
        val INSTANCE_19 = IndexedUnitAction(19)
        val INSTANCE_20 = IndexedUnitAction(20)
    }
}
