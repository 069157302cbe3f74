/*
 * Draws a horizontal row holding a vector icon and then the count as text, from a lambda whose
 * invoke gets a composer and a changed-flags integer. It first decides whether to skip, then sets
 * up the row node from a measure policy and from values read off the composer. Next it fetches or
 * builds the icon, draws it with a label from a string resource, and draws the count text with a
 * value picked from count and isVisible. The icon object lives in IconCache.book and every
 * instance shares it.
 */
package app.editor.compose

import B0.D_2
import B0.E_2
import B0.m_2
import B0.s0_2

import G.IconCache

import M0.o_2

import R0.O_2

import W.N_2

import bc.F_2

import d1.H_2

import app.adapters.L0_2
import app.ui.compose.*

import app.channel.io.q_2

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import app.ui.compose4.j0_2
import app.ui.compose4.k_2

import v0.m0_2

import app.swipe.s2_2
import app.swipe.t2_2
import app.swipe.u2_2
import app.swipe.m

// Row with a book icon followed by the count; a count of 0 is drawn fully transparent.
public class BookIconItem(
    public val count: Int,
    public val isVisible: Boolean
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
    override operator fun invoke(composer: m_2, changed: Int) {
        // Skipping needs (changed and 0xb) to be exactly 2, that is bit 1 set and bits 0 and 3
        // clear, and composer.x() to return true. For example, changed = 2 reaches x(), while
        // changed = 3 gives 3 and always draws. When both hold, only P() runs.
        if ((changed and 0xb) == 2 && (composer as D_2).x()) {
            (composer as D_2).P()
        } else {
            val verticalAlignment: M0.f_2 = M0.a_2.z0
            val composerImpl = composer as D_2
            composerImpl.V(693286680)
            val modifier: M0.o_2 = M0.l_2.a
            // The measure policy comes from j0_2.a with k_2.a and the vertical alignment, and
            // E_2.M writes it into the node below together with density and layout direction.
            val measurePolicy: H_2 = j0_2.a(k_2.a, verticalAlignment, composerImpl)
            composerImpl.V(-1323940314)
            val density = composerImpl.k(g1.j0_2.e) as x1.b_2
            val layoutDirection = composerImpl.k(g1.j0_2.k) as x1.j_2
            val viewConfiguration = composerImpl.k(g1.j0_2.p) as L0_2
            val nodeFactory: f1.k_2 = f1.l_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.j(modifier)
            // If the composer's field a is not a B0.e_2, E_2.C() runs and a NullPointerException
            // is thrown, so no node is made.
            if (composerImpl.a !is B0.e_2) {
                E_2.C()
                throw NullPointerException()
            }
            composerImpl.Y()
            // When composerImpl.L is true, a node is made from nodeFactory through l(...), and
            // otherwise j0() is called.
            if (composerImpl.L) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            composerImpl.x = false
            E_2.M(composerImpl, measurePolicy, f1.l_2.e)
            E_2.M(composerImpl, density, f1.l_2.d)
            E_2.M(composerImpl, layoutDirection, f1.l_2.f)
            N_2.p(0, skippableContent, F_2.g(composerImpl, viewConfiguration, f1.l_2.g, composerImpl), composerImpl, 2058660585)
            // The icon is built once and cached.
            val icon: V0.e_2 = IconCache.book ?: run {
                // This runs only while IconCache.book is null, and its result is stored there, so
                // later calls from any instance skip these path commands. Every coordinate below
                // lies between 1.0 and 23.0, inside the 24.0f sizes given to the builder.
                val builder = V0.d_2("Book", 24.0f, 24.0f, 24.0f, 24.0f)
                val fill = O_2(androidx.compose.ui.graphics.a_2.e(4282795599L))
                val path = s0_2(1)
                // The commands come in six runs, each ended by f(). The first three runs share the
                // same x values and differ only in y: they start at y 9.9, 15.4 and 12.65, so the
                // second run is shifted 5.5 and the third 2.75 from the first.
                path.j(14.0f, 9.9f)
                path.l(8.2f)
                path.g(14.55f, 7.9667f, 15.1127f, 7.7917f, 15.688f, 7.675f)
                path.g(16.2633f, 7.5583f, 16.8673f, 7.5f, 17.5f, 7.5f)
                path.g(17.9333f, 7.5f, 18.3583f, 7.5333f, 18.775f, 7.6f)
                path.g(19.1917f, 7.6667f, 19.6f, 7.75f, 20.0f, 7.85f)
                path.l(9.45f)
                path.g(19.6f, 9.3f, 19.1957f, 9.1877f, 18.787f, 9.113f)
                path.g(18.3783f, 9.0383f, 17.9493f, 9.0007f, 17.5f, 9.0f)
                path.g(16.8667f, 9.0f, 16.2583f, 9.0793f, 15.675f, 9.238f)
                path.g(15.0917f, 9.3967f, 14.5333f, 9.6173f, 14.0f, 9.9f)
                path.f()
                path.j(14.0f, 15.4f)
                path.l(13.7f)
                path.g(14.55f, 13.4667f, 15.1127f, 13.2917f, 15.688f, 13.175f)
                path.g(16.2633f, 13.0583f, 16.8673f, 13.0f, 17.5f, 13.0f)
                path.g(17.9333f, 13.0f, 18.3583f, 13.0333f, 18.775f, 13.1f)
                path.g(19.1917f, 13.1667f, 19.6f, 13.25f, 20.0f, 13.35f)
                path.l(14.95f)
                path.g(19.6f, 14.8f, 19.1957f, 14.6873f, 18.787f, 14.612f)
                path.g(18.3783f, 14.5367f, 17.9493f, 14.4993f, 17.5f, 14.5f)
                path.g(16.8667f, 14.5f, 16.2583f, 14.575f, 15.675f, 14.725f)
                path.g(15.0917f, 14.875f, 14.5333f, 15.1f, 14.0f, 15.4f)
                path.f()
                path.j(14.0f, 12.65f)
                path.l(10.95f)
                path.g(14.55f, 10.7167f, 15.1127f, 10.5417f, 15.688f, 10.425f)
                path.g(16.2633f, 10.3083f, 16.8673f, 10.25f, 17.5f, 10.25f)
                path.g(17.9333f, 10.25f, 18.3583f, 10.2833f, 18.775f, 10.35f)
                path.g(19.1917f, 10.4167f, 19.6f, 10.5f, 20.0f, 10.6f)
                path.l(12.2f)
                path.g(19.6f, 12.05f, 19.1957f, 11.9373f, 18.787f, 11.862f)
                path.g(18.3783f, 11.7867f, 17.9493f, 11.7493f, 17.5f, 11.75f)
                path.g(16.8667f, 11.75f, 16.2583f, 11.8293f, 15.675f, 11.988f)
                path.g(15.0917f, 12.1467f, 14.5333f, 12.3673f, 14.0f, 12.65f)
                path.f()
                // This run and the next mirror each other around x = 12. This one spans x 3.0 to
                // 11.0 and the next spans 13.0 to 21.0, and both have matching y values such as
                // 16.0 and 17.05.
                path.j(6.5f, 16.0f)
                path.g(7.2833f, 16.0f, 8.046f, 16.0877f, 8.788f, 16.263f)
                path.g(9.53f, 16.4383f, 10.2673f, 16.7007f, 11.0f, 17.05f)
                path.l(7.2f)
                path.g(10.3167f, 6.8f, 9.5917f, 6.5f, 8.825f, 6.3f)
                path.g(8.0583f, 6.1f, 7.2833f, 6.0f, 6.5f, 6.0f)
                path.g(5.9f, 6.0f, 5.304f, 6.0583f, 4.712f, 6.175f)
                path.g(4.12f, 6.2917f, 3.5493f, 6.4667f, 3.0f, 6.7f)
                path.l(16.6f)
                path.g(3.5833f, 16.4f, 4.1627f, 16.25f, 4.738f, 16.15f)
                path.g(5.3133f, 16.05f, 5.9007f, 16.0f, 6.5f, 16.0f)
                path.f()
                path.j(13.0f, 17.05f)
                path.g(13.7333f, 16.7f, 14.471f, 16.4377f, 15.213f, 16.263f)
                path.g(15.955f, 16.0883f, 16.7173f, 16.0007f, 17.5f, 16.0f)
                path.g(18.1f, 16.0f, 18.6877f, 16.05f, 19.263f, 16.15f)
                path.g(19.8383f, 16.25f, 20.4173f, 16.4f, 21.0f, 16.6f)
                path.l(6.7f)
                path.g(20.45f, 6.4667f, 19.879f, 6.2917f, 19.287f, 6.175f)
                path.g(18.695f, 6.0583f, 18.0993f, 6.0f, 17.5f, 6.0f)
                path.g(16.7167f, 6.0f, 15.9417f, 6.1f, 15.175f, 6.3f)
                path.g(14.4083f, 6.5f, 13.6833f, 6.8f, 13.0f, 7.2f)
                path.l(17.05f)
                path.f()
                // The last run traces the outer outline, from (12, 20) out to x 1.0 and x 23.0 and
                // back to (12, 20).
                path.j(12.0f, 20.0f)
                path.g(11.2f, 19.3667f, 10.3333f, 18.875f, 9.4f, 18.525f)
                path.g(8.4667f, 18.175f, 7.5f, 18.0f, 6.5f, 18.0f)
                path.g(5.8f, 18.0f, 5.1127f, 18.0917f, 4.438f, 18.275f)
                path.g(3.7633f, 18.4583f, 3.1173f, 18.7167f, 2.5f, 19.05f)
                path.g(2.15f, 19.2333f, 1.8127f, 19.225f, 1.488f, 19.025f)
                path.g(1.1633f, 18.825f, 1.0007f, 18.5333f, 1.0f, 18.15f)
                path.l(6.1f)
                path.g(1.0f, 5.9167f, 1.046f, 5.7417f, 1.138f, 5.575f)
                path.g(1.23f, 5.4083f, 1.3673f, 5.2833f, 1.55f, 5.2f)
                path.g(2.3167f, 4.8f, 3.1167f, 4.5f, 3.95f, 4.3f)
                path.g(4.7833f, 4.1f, 5.6333f, 4.0f, 6.5f, 4.0f)
                path.g(7.4667f, 4.0f, 8.4127f, 4.125f, 9.338f, 4.375f)
                path.g(10.2633f, 4.625f, 11.1507f, 5.0f, 12.0f, 5.5f)
                path.g(12.85f, 5.0f, 13.7377f, 4.625f, 14.663f, 4.375f)
                path.g(15.5883f, 4.125f, 16.534f, 4.0f, 17.5f, 4.0f)
                path.g(18.3667f, 4.0f, 19.2167f, 4.1f, 20.05f, 4.3f)
                path.g(20.8833f, 4.5f, 21.6833f, 4.8f, 22.45f, 5.2f)
                path.g(22.6333f, 5.2833f, 22.771f, 5.4083f, 22.863f, 5.575f)
                path.g(22.955f, 5.7417f, 23.0007f, 5.9167f, 23.0f, 6.1f)
                path.l(18.15f)
                path.g(23.0f, 18.5333f, 22.8377f, 18.825f, 22.513f, 19.025f)
                path.g(22.1883f, 19.225f, 21.8507f, 19.2333f, 21.5f, 19.05f)
                path.g(20.8833f, 18.7167f, 20.2377f, 18.4583f, 19.563f, 18.275f)
                path.g(18.8883f, 18.0917f, 18.2007f, 18.0f, 17.5f, 18.0f)
                path.g(16.5f, 18.0f, 15.5333f, 18.175f, 14.6f, 18.525f)
                path.g(13.6667f, 18.875f, 12.8f, 19.3667f, 12.0f, 20.0f)
                path.f()
                V0.d_2.a(
                    builder,
                    path.a,
                    0,
                    fill,
                    0.0f,
                    0,
                    4.0f
                )
                val result = builder.b()
                IconCache.book = result
                result
            }
            // The icon is drawn before the text, with a label read from string resource 2131886642
            // through m0_2.x0.
            z0.j0_2.b(icon, m0_2.x0(2131886642, composerImpl), null, 0L, composerImpl, 0, 12)
            // count is tested first, so isVisible matters only for a nonzero count. For example,
            // count 5 with isVisible true gives 0.75, and count 5 with isVisible false gives 1.0.
            val n = if (count == 0) {
                0.0f
            } else if (isVisible) {
                0.75f
            } else {
                1.0f
            }
            // n is applied only to the text's modifier, not to the icon.
            val textModifier: o_2 = androidx.compose.ui.draw.a_2.a(com.bumptech.glide.e_2.N(modifier, 3.0f, 0.0f, 0.0f, 0.0f, 14), n)
            // The count is shown as its decimal string, and the style comes from the m field of
            // the t2_2 value the composer holds for u2_2.a.
            s2_2.b(
                count.toString(),
                textModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composerImpl.k(u2_2.a) as t2_2).m,
                composerImpl,
                0,
                0,
                65532
            )
            q_2.x(composerImpl, false, true, false, false)
        }
    }
}
