/*
 * A one-argument callable that writes fixed properties onto the receiver it is given. It writes
 * mapping under j1.p_2.B, an axis range chosen by isVertical, the two optional actions, and
 * collectionInfo last. invoke casts its argument and calls applyTo, and both kind values run
 * identical steps.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

// Applies the lazy layout's semantics properties to a semantics receiver.
class SemanticsApplier(
    @JvmField val mapping: Xc.b_2<*, *>,
    @JvmField val isVertical: Boolean,
    @JvmField val axisRange: j1.f_2,
    scrollAction: l0.f1_2?,
    @JvmField val scrollToIndex: Xc.b_2<*, *>?,
    @JvmField val collectionInfo: j1.b_2,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {

    /**
     * scrollBy holds the scrollAction constructor argument; when it is null, the j1.r_2.d step is
     * skipped.
     */
    @JvmField
    val scrollBy: Function2<Float, Float, Boolean>? = scrollAction

    fun applyTo(receiver: j1.t_2) {
        when (kind) {
            0 -> {
                // The receiver must be a j1.h_2, or the cast throws before any property is set.
                val indexKey: j1.s_2 = j1.p_2.B
                (receiver as j1.h_2).h(indexKey, mapping)
                // The range is always written, through j1.r_2.i when vertical and j1.r_2.g
                // otherwise. Only the two actions are optional.
                if (isVertical) {
                    j1.r_2.i(receiver, axisRange)
                } else {
                    j1.r_2.g(receiver, axisRange)
                }
                if (scrollBy != null) {
                    j1.r_2.d(receiver, scrollBy)
                }
                if (scrollToIndex != null) {
                    j1.r_2.e(receiver, scrollToIndex)
                }
                j1.p_2.f.a(receiver, j1.r_2.a[14], collectionInfo)
                return
            }
            else -> {
                val indexKey: j1.s_2 = j1.p_2.B
                (receiver as j1.h_2).h(indexKey, mapping)
                if (isVertical) {
                    j1.r_2.i(receiver, axisRange)
                } else {
                    j1.r_2.g(receiver, axisRange)
                }
                if (scrollBy != null) {
                    j1.r_2.d(receiver, scrollBy)
                }
                if (scrollToIndex != null) {
                    j1.r_2.e(receiver, scrollToIndex)
                }
                j1.p_2.f.a(receiver, j1.r_2.a[14], collectionInfo)
                return
            }
        }
    }

    /**
     * A null or non-j1.t_2 argument fails the cast, and Unit is returned once applyTo finishes.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                applyTo(o as j1.t_2)
                return Unit
            }
            else -> {
                applyTo(o as j1.t_2)
                return Unit
            }
        }
    }
}
