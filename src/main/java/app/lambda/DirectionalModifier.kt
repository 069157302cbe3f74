/*
 * Composable three-argument function that builds a scroll modifier driven by a `ProgressOwner`. It
 * reads an overscroll object and remembers a coroutine scope. That scope goes into a
 * `SemanticsBlock` attached with `C`. The orientation comes from `vertical`, and the scroll
 * direction comes from `reversed` and the layout direction read through `k`. The result chains a
 * clipped, overscroll-wrapped semantics modifier with the scrolling modifier and then a
 * `DirectionalLayer`.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class DirectionalModifier(
    val state: ProgressOwner,
    val style: m0.c0_2,
    val vertical: Boolean,
    val reversed: Boolean,
    val enabled: Boolean
) : Lambda<Any?>(3), Xc.d_2 {

    /**
     * The incoming modifier `o` is only cast; the chain starts from `M0.l_2.a`.
     */
    override fun u(o: Any?, o1: Any?, o2: Any?): Any? {
        o as M0.o_2
        val composer = o1 as B0.D_2
        composer.V(1478351300)
        val overscroll = com.bumptech.glide.e_2.H(composer)
        composer.V(773894976)
        composer.V(-492369756)
        val cached = composer.A()
        // Remembered coroutine scope, created on first composition
        val remembered = if (cached === B0.l_2.a) bc.F_2.f(B0.E_2.y(composer), composer) else cached
        composer.q(false)
        val coroutineScope = (remembered as B0.M_2).a
        composer.q(false)
        val base = M0.l_2.a
        val semantics = com.bumptech.glide.c_2.C(
            base,
            false,
            SemanticsBlock(reversed, vertical, enabled, state, coroutineScope)
        )
        val orientation = if (vertical) {
            m0.j0_2.Vertical
        } else {
            m0.j0_2.Horizontal
        }
        val config = composer.k(g1.j0_2.k) as x1.j_2
        // The flag passes `reversed` through unchanged only for a horizontal orientation under
        // `Rtl`; every other case inverts it. For example, `reversed = false` gives false in a
        // horizontal Rtl layout and true in a vertical one.
        val direction = if (config == x1.j_2.Rtl && orientation != m0.j0_2.Vertical) reversed else !reversed
        val interactions = state.interactions
        val scrolling = app.ui.compose3.J0_2.b(base, state, orientation, overscroll, enabled, direction, style, interactions)
        val layer = DirectionalLayer(state, reversed, vertical)
        val result = v0.m0_2.h0(PanelReducer.clipForOrientation(semantics, orientation), overscroll)
            .M(scrolling)
            .M(layer)
        // Closes the group opened by `V(1478351300)`; the two inner groups were closed above.
        composer.q(false)
        return result
    }
}
