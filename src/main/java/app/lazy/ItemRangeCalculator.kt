/*
 * Computes an item index range on demand from three providers that are read again on every call,
 * so the range follows their current values.
 */
package app.lazy

import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

class ItemRangeCalculator(
    @JvmField val startProvider: () -> Int,
    @JvmField val sizeProvider: () -> Int,
    @JvmField val paddingProvider: () -> Int,
    @JvmField val variant: Int
) : Lambda<IntRange>(0), Function0<IntRange> {

    // Window aligned to the slot size around the start index, widened by the padding on both sides.
    fun calculateRange(): IntRange {
        when (variant) {
            0 -> {
                val startIndex = this.startProvider()
                val size = this.sizeProvider()
                val padding = this.paddingProvider()

                // Integer division rounds the start down to a multiple of size, and a size of zero
                // throws ArithmeticException. Example: start 23, size 10, padding 5 gives 20, so
                // the bounds are 15 and 35. Start 2 gives 0, and the lower bound floors at 0 while
                // the upper bound is 15.
                val classifiedItemIndex = startIndex / size * size
                return Y8.g_2.S(maxOf(classifiedItemIndex - padding, 0), classifiedItemIndex + size + padding)
            }

            else -> {
                val startIndex = this.startProvider()
                val size = this.sizeProvider()
                val padding = this.paddingProvider()

                val classifiedItemIndex = startIndex / size * size
                return Y8.g_2.S(maxOf(classifiedItemIndex - padding, 0), classifiedItemIndex + size + padding)
            }
        }
    }

    override fun invoke(): IntRange {
        return when (variant) {
            0 -> calculateRange()
            else -> calculateRange()
        }
    }
}
