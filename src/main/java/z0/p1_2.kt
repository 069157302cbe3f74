/*
 * Forwards slot content to the defaults object of one of two component families, chosen by
 * variant, passing the stored interaction source, colours and enabled flag. Each branch remaps
 * bits of the stored changed flags for that call.
 */
package z0

/** Slot content that forwards to the defaults object of either component family. */
class p1_2(
    @JvmField val interactionSource: n0.m_2,
    @JvmField val colors: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val changedFlags: Int,
    @JvmField val variant: Int,
) : kotlin.jvm.internal.Lambda<Any?>(3), Xc.d_2 {

    override fun u(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as H1_2
                val composer = o1 as B0.m_2
                val flags = (o2 as Number).toInt()
                app.util3.N_2.m(scope, "it")
                // Skipped only when the masked flags equal 16 and impl.x() is true.
                if ((flags and 0x51) == 16 && (composer as B0.D_2).x()) {
                    (composer as B0.D_2).P()
                } else {
                    m1_2.a.a(
                        interactionSource,
                        null,
                        colors as i1_2?,
                        enabled,
                        0L,
                        composer,
                        ((changedFlags shr 24) and 0xe) or 0x30000 or ((changedFlags shr 15) and 0x380) or (changedFlags and 0x1c00),
                        18
                    )
                }
                return Unit
            }
            else -> {
                val scope = o as Nf.N_2
                val composer = o1 as B0.m_2
                val flags = (o2 as Number).toInt()
                app.util3.N_2.m(scope, "it")
                if ((flags and 0x51) == 16 && (composer as B0.D_2).x()) {
                    (composer as B0.D_2).P()
                } else {
                    Nf.F_2.a.a(
                        interactionSource,
                        null,
                        colors as Nf.C_2?,
                        enabled,
                        0L,
                        composer,
                        ((changedFlags shr 21) and 0xe) or 0x30000 or ((changedFlags shr 12) and 0x380) or (changedFlags and 0x1c00),
                        18
                    )
                }
                return Unit
            }
        }
    }
}
