/*
 * Creates a new object on each invoke: an android.graphics.Rect for type 0, or otherwise a
 * MatrixPool whose last field points at itself.
 */
package app.matrix

import android.graphics.Rect
import kotlin.jvm.functions.Function0

class RectFactory(private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Every type other than 0, not only 1, takes the MatrixPool branch.
        return when (type) {
            0 -> Rect()
            else -> {
                // a fresh pool starts out linked to itself
                val pool = MatrixPool()
                pool.last = pool
                pool
            }
        }
    }

    companion object {
        @JvmField
        val RECT: RectFactory = RectFactory(type = 0)
        @JvmField
        val SELF_REF_FACTORY: RectFactory = RectFactory(type = 1)
    }
}
