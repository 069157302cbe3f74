/*
 * Placement callback that places `source` into a `d1.Z_2` scope with an offset chosen by `mode`.
 * Modes 0 and 2 shift it back by half the padding and also by half the gap between its `a`/`b` and
 * `z0()`/`y0()`. Other modes shift it forward by half the padding.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class OffsetLayoutBlock(
    val source: d1.a0_2,
    val padding: Int,
    val mode: Int
) : Lambda<Any?>(1), Xc.b_2 {

    fun place(scope: d1.Z_2) {
        when (mode) {
            0, 2 -> {
                // Integer division truncates. For example, with padding 20, `a` 100 and `z0()` 80,
                // x = -10 - 10 = -20; a padding of 5 gives -2.
                val offset = -padding / 2
                d1.Z_2.h(
                    scope,
                    source,
                    offset - (source.a - source.z0()) / 2,
                    offset - (source.b - source.y0()) / 2,
                    null,
                    12
                )
            }
            else -> {
                val offset = padding / 2
                // The last argument of `b` is 0.0f.
                d1.Z_2.b(source, offset, offset, 0.0f)
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        place(o as d1.Z_2)
        return Unit
    }
}
