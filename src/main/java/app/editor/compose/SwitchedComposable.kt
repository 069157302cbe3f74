/*
 * Draws one of four fixed contents chosen by variant, with FIRST to FOURTH holding variants 0 to 3
 * as shared instances, and invoke only forwards to content. Each branch first checks whether
 * (changed and 0xb) is 2 and composer.x() is true, and if so calls P(). Variants 1 to 3 then draw
 * an icon through j0_2.b with a label from a string resource, each using its own icon source and
 * resource id.
 */
package app.editor.compose

import B0.D_2
import B0.m_2

import M5.o_2

import app.util3.x0

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import v0.m0_2

import app.swipe.j0_2

public class SwitchedComposable(
    public val variant: Int
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
    public companion object {
        @JvmField
        val FIRST = SwitchedComposable(0)
        @JvmField
        val SECOND = SwitchedComposable(1)
        @JvmField
        val THIRD = SwitchedComposable(2)
        @JvmField
        val FOURTH = SwitchedComposable(3)
    }

    // Variant 0 shows nothing; the others show an icon with its label.
    public fun content(
        composer: m_2,
        changed: Int
    ) {
        when (this@SwitchedComposable.variant) {
            0 -> {
                // Variant 0 returns whether or not P() runs, so it never draws anything.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as D_2
                    if (composerImpl.x()) {
                        composerImpl.P()
                    }
                }
                return
            }

            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as D_2
                    if (composerImpl.x()) {
                        composerImpl.P()
                        return
                    }
                }
                j0_2.b(o_2.u(), m0_2.x0(2131886645, composer), null, 0L, composer, 0, 12)
                return
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as D_2
                    if (composerImpl.x()) {
                        composerImpl.P()
                        return
                    }
                }
                j0_2.b(S5.l_2.k0(), m0_2.x0(2131886589, composer), null, 0L, composer, 0, 12)
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as D_2
                    if (composerImpl.x()) {
                        composerImpl.P()
                        return
                    }
                }
                j0_2.b(x0.j(), m0_2.x0(2131886608, composer), null, 0L, composer, 0, 12)
                return
            }
        }
    }

    override operator fun invoke(
        composer: m_2,
        changed: Int
    ) {
        return this@SwitchedComposable.content(composer, changed)
    }
}
