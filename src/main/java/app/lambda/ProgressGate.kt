/*
 * Zero-argument accessor over a `ProgressOwner`. Mode 0 returns the position as a float and mode 1
 * returns the maximum as a float. Mode 2 returns whether the position is above zero. Any other
 * mode returns whether it is below the maximum.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class ProgressGate(
    val owner: ProgressOwner,
    val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * For example, with position 0 and maximum 10, mode 2 gives false and any mode from 3 up gives
     * true.
     */
    fun checkProgress(): Boolean {
        return when (mode) {
            2 -> owner.position() > 0
            else -> owner.position() < owner.maxPosition()
        }
    }

    override fun invoke(): Any? {
        return when (mode) {
            0 -> owner.position().toFloat()
            1 -> owner.maxPosition().toFloat()
            2 -> checkProgress()
            else -> checkProgress()
        }
    }
}
