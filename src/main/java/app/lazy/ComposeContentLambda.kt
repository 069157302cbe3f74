/*
 * A two-argument callable that takes a composer and an Int flag value and runs one body chosen by
 * kind: kinds 0 to 28 each have their own body, and any other value takes a default body. invoke
 * only unboxes its two arguments and forwards them to render. render casts receiver, param and
 * block to the types its branch expects. Most branches then pass them, with the composer and key
 * or 1 run through B0.E_2.O, to a function defined elsewhere. Kinds 5, 21 and 28 first test the
 * changed argument, and kinds 21 and 28 build layout nodes inline through a fixed order of
 * composer calls.
 */
package app.lazy

import I0.b
import J0.c
import Q0.a
import Qf.g
import Xc.u
import androidx.camera.extensions.internal.sessionprocessor.c
import app.ui.compose.*
import kotlin.jvm.internal.Lambda

// Shared composable lambda; kind selects which body runs, key holds the caller's changed flags.
class ComposeContentLambda(
    @JvmField val key: Int,
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val param: Any?,
    @JvmField val block: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The result depends only on the fields and the changed argument. If receiver, param or block
     * has the wrong type for the chosen kind, or is null where a non-null cast is made, the cast
     * throws before anything is passed on.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: B0.m_2, changed: Int) {
        // These three values are read on every call, but only kinds 21 and 28 use them.
        val topStart: M0.g_2 = M0.a_2.a
        val zero: Int = 0
        val modifierCompanion: M0.o_2 = M0.l_2.a
        when (kind) {
            0 -> {
                // key or 1 sets bit 0 before B0.E_2.O sees the flags, so key 4 becomes 5 and key 5
                // stays 5. The same expression recurs in the other delegating branches.
                Y0.c_2.h(receiver as app.lazy.C_2, param as r0.r_2, block as d1.i0_2, composer, B0.E_2.O(key or 1))
                return
            }
            1 -> {
                (receiver as app.lazy.Q_2).c(param, block as Function2<B0.m_2, Int, Unit>, composer, B0.E_2.O(key or 1))
                return
            }
            2 -> {
                com.bumptech.glide.d_2.h(receiver as M0.o_2, param as app.dispatch3.B_2, block as Function2<B0.m_2, Int, Unit>, composer, B0.E_2.O(key or 1))
                return
            }
            // Kind 3 alone passes key or 1 straight through without B0.E_2.O, and it hands block
            // on uncast.
            3 -> {
                (receiver as I0.c_2).b(param, block, composer, key or 1)
                return
            }
            4 -> {
                (receiver as J0.k_2).c(param, block as Function2<B0.m_2, Int, Unit>, composer, B0.E_2.O(key or 1))
                return
            }
            5 -> {
                // The mask 0xb keeps bits 0, 1 and 3, and the test holds only when bit 1 is set
                // and the other two are clear. So changed values 2 or 6 pass, while 0, 3 or 10 do
                // not. When the test holds and x() reports true, P() is called and the branch
                // returns without delegating.
                if ((changed and 0xb) == 2) {
                    val impl = composer as B0.D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                // Here the flags are rebuilt instead of passed on: key is shifted left by 3,
                // masked to bits 7 to 9 and joined with 0x48. For example, key 0x30 gives 0x180,
                // then 0x1C8.
                g1.j0_2.a(receiver as g1.v_2, param as app.adapters.Y_2, block as Function2<B0.m_2, Int, Unit>, composer, key shl 3 and 0x380 or 0x48)
                return
            }
            6 -> {
                g1.j0_2.a(receiver as f1.k0_2, param as app.adapters.J0_2, block as Function2<B0.m_2, Int, Unit>, composer, B0.E_2.O(key or 1))
                return
            }
            7 -> {
                app.util3.Q_2.n(receiver as Xe.o_2, param as Xe.o_2, block as Xc.b_2<Any?, Any?>, composer, B0.E_2.O(key or 1))
                return
            }
            8 -> {
                (receiver as app.editor2.N_2).b(param as Hg.D_2, block as Uf.y_2, composer, B0.E_2.O(key or 1))
                return
            }
            9 -> {
                (receiver as app.editor2.N_2).e(param as app.editor2.T_2, block as Uf.y_2, composer, B0.E_2.O(key or 1))
                return
            }
            10 -> {
                (receiver as app.editor2.N_2).f(param as af.m0_2, block as Uf.y_2, composer, B0.E_2.O(key or 1))
                return
            }
            11 -> {
                // receiver must be a String here and block a no-argument callback. Kind 12 also
                // expects a no-argument callback in param.
                buttons.Buttons.iconTextButton(receiver as String, param as V0.e_2, block as Function0<Unit>, composer, B0.E_2.O(key or 1))
                return
            }
            12 -> {
                androidx.camera.extensions.internal.sessionprocessor.e_2.c(receiver as String, param as Function0<Unit>, block as Function0<Unit>,
                    composer, B0.E_2.O(key or 1))
                return
            }
            13 -> {
                app.util3.Q_2.e(receiver as lf.d_2, param as Xc.b_2<Any?, Any?>, block as Xc.b_2<Any?, Any?>, composer, B0.E_2.O(key or 1))
                return
            }
            14 -> {
                D.d_2.b(receiver as mf.d_2, param as Xc.b_2<Any?, Any?>, block as Xc.b_2<Any?, Any?>, composer, B0.E_2.O(key or 1))
                return
            }
            15 -> {
                app.coroutine2.H_2.o(receiver as mf.i_2, param as Xc.b_2<Any?, Any?>, block as Function0<Unit>, composer, B0.E_2.O(key or 1))
                return
            }
            16 -> {
                qa.C_2.b(receiver as nf.a_2, param as nf.a_2, block as Xc.b_2<Any?, Any?>, composer, B0.E_2.O(key or 1))
                return
            }
            17 -> {
                V5.f_2.g(receiver as zf.g_2, param as Xc.b_2<Any?, Any?>, block as Xc.e_2, composer, B0.E_2.O(key or 1))
                return
            }
            18 -> {
                fh.a_2.r(receiver as zf.g_2, param as app.ui5.U_2, block as Xc.b_2<Any?, Any?>, composer, B0.E_2.O(key or 1))
                return
            }
            19 -> {
                D.d_2.g(receiver as Lf.r_2, param as Lf.k_2, block as d1.i0_2, composer, B0.E_2.O(key or 1))
                return
            }
            20 -> {
                (receiver as Lf.D_2).c(param, block as Function2<B0.m_2, Int, Unit>, composer, B0.E_2.O(key or 1))
                return
            }
            21 -> {
                // This is the same 0xb gate as kind 5; with x() true, no node is built.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as B0.D_2
                    if (skipping.x()) {
                        skipping.P()
                        return
                    }
                }
                // Kind 21 builds one node inline. Its modifier starts from modifierCompanion and
                // the string "Container", then passes through androidx.compose.ui.draw.a_2.f with
                // a T_2 made from the colour, the padding and 6.
                val container: M0.o_2 = androidx.compose.ui.layout.a_2.i(modifierCompanion, "Container")
                // receiver must be a B0.k0_2 holding a Q0.f_2, and its a field is read as the Long
                // colour on each call. param must be an o0.c0_2.
                val outlineColor: Long = ((receiver as B0.k0_2<*>).value as Q0.f_2).a
                val paddingValues = param as o0.c0_2
                val outlined: M0.o_2 = androidx.compose.ui.draw.a_2.f(container, app.channel.io.T_2(outlineColor, paddingValues, 6))
                val content = block as Function2<B0.m_2, Int, Unit>
                val impl = composer as B0.D_2
                impl.V(733328855)
                // This passes true, whereas kind 28 passes false to the same o0.t_2.c call.
                val measurePolicy: d1.H_2 = o0.t_2.c(topStart, true, impl)
                impl.V(-1323940314)
                // These three values are looked up through impl.k with keys from g1.j0_2. They are
                // then handed to the node setters and to bc.F_2.g below.
                val density = impl.k(g1.j0_2.e) as x1.b_2
                val layoutDirection = impl.k(g1.j0_2.k) as x1.j_2
                val viewConfiguration = impl.k(g1.j0_2.p) as app.adapters.L0_2
                val nodeConstructor: f1.k_2 = f1.l_2.b
                val nodeContent: Xc.d_2<*, *, *, *> = androidx.compose.ui.layout.a_2.j(outlined)
                // When the composer's a field is not a B0.e_2, B0.E_2.C() runs and a
                // NullPointerException is thrown before Y() or any node call.
                if (impl.a !is B0.e_2) {
                    B0.E_2.C()
                    throw NullPointerException()
                }
                impl.Y()
                // When impl.L is true, a node is made with nodeConstructor; otherwise j0() is
                // called and no constructor is used.
                if (impl.L) {
                    impl.l(nodeConstructor)
                } else {
                    impl.j0()
                }
                impl.x = false
                // Measure policy, density and layout direction are written in this order through
                // B0.E_2.M with the matching f1.l_2 setter. The view configuration goes through
                // bc.F_2.g inside nodeContent.u.
                B0.E_2.M(impl, measurePolicy, f1.l_2.e)
                B0.E_2.M(impl, density, f1.l_2.d)
                B0.E_2.M(impl, layoutDirection, f1.l_2.f)
                nodeContent.u(bc.F_2.g(impl, viewConfiguration, f1.l_2.g, impl), impl, zero)
                impl.V(2058660585)
                // content runs through A5.e_2.r with flags key shr 21 and 0xe. For example, key
                // 0x00600000 shifts to 3 and masks to 2, because bit 0 is dropped.
                A5.e_2.r(key shr 21 and 0xe, content, impl, false, true)
                // These closing q(false) calls follow all the V calls opened in this branch.
                // Changing their count or order changes the call sequence the composer receives.
                impl.q(false)
                impl.q(false)
                return
            }
            // Kinds 22 to 27 share one shape: each casts receiver to a different Qf type and calls
            // its g with a matching Qf param and a j0.o_2 block.
            22 -> {
                (receiver as Qf.B_2).g(param as Qf.A_2, block as j0.o_2, composer, B0.E_2.O(key or 1))
                return
            }
            23 -> {
                (receiver as Qf.w_2).g(param as Qf.x_2, block as j0.o_2, composer, B0.E_2.O(key or 1))
                return
            }
            24 -> {
                (receiver as Qf.l0_2).g(param as Qf.k0_2, block as j0.o_2, composer, B0.E_2.O(key or 1))
                return
            }
            25 -> {
                (receiver as Qf.i0_2).g(param as Qf.j0_2, block as j0.o_2, composer, B0.E_2.O(key or 1))
                return
            }
            26 -> {
                (receiver as Qf.C1_2).g(param as Qf.B1_2, block as j0.o_2, composer, B0.E_2.O(key or 1))
                return
            }
            27 -> {
                (receiver as Qf.z1_2).g(param as Qf.A1_2, block as j0.o_2, composer, B0.E_2.O(key or 1))
                return
            }
            28 -> {
                // This is the same 0xb gate as kinds 5 and 21.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as B0.D_2
                    if (skipping.x()) {
                        skipping.P()
                        return
                    }
                }
                val impl = composer as B0.D_2
                // The gradient is built only when A() returns the B0.l_2.a marker, and the new
                // value is then stored with h0. On any other result, the object A() returned is
                // used, and it must be an R0.o_2 or the cast below throws.
                impl.V(-492369756)
                var remembered: Any? = impl.A()
                if (remembered == B0.l_2.a) {
                    val colors = arrayOf(
                        R0.s_2(androidx.compose.ui.graphics.a_2.c(352254975)),
                        R0.s_2(androidx.compose.ui.graphics.a_2.c(337320735))
                    )
                    remembered = X7.e_2.u(app.util3.Q_2.Q0(colors))
                    impl.h0(remembered)
                }
                impl.q(false)
                val gradient = remembered as R0.o_2
                val background: M0.o_2 = com.bumptech.glide.e_2.j(modifierCompanion, androidx.compose.ui.graphics.a_2.c(699181743), R0.F_2.a)
                // receiver is an optional primary callback and param an optional secondary one.
                // The background gets the V5.f_2.k wrapper only when receiver is non-null, so a
                // null receiver leaves it off even if param is set.
                val primaryAction = receiver as Function0<Unit>?
                val hasAction = primaryAction != null
                val secondaryAction = param as Function0<Unit>?
                val clickable: M0.o_2 = if (hasAction) V5.f_2.k(background, secondaryAction, primaryAction ?: cg.e_2.a) else background
                val overlay = block as Xc.d_2<Any?, Any?, Any?, Any?>?
                impl.V(733328855)
                // Kind 28 nests two nodes: an outer one with the background and optional click
                // wrapper, and an inner one with the gradient. Each repeats kind 21's applier
                // check, create-or-j0 step and setter order, with false as the o0.t_2.c flag.
                val outerPolicy: d1.H_2 = o0.t_2.c(topStart, false, impl)
                impl.V(-1323940314)
                // The keys and setter references are kept in locals so the inner node reads and
                // writes the same ones as the outer node.
                val densityLocal: B0.a1_2 = g1.j0_2.e
                val outerDensity = impl.k(densityLocal) as x1.b_2
                val layoutDirectionLocal: B0.a1_2 = g1.j0_2.k
                val outerLayoutDirection = impl.k(layoutDirectionLocal) as x1.j_2
                val viewConfigurationLocal: B0.a1_2 = g1.j0_2.p
                val outerViewConfiguration = impl.k(viewConfigurationLocal) as app.adapters.L0_2
                val nodeConstructor: f1.k_2 = f1.l_2.b
                val outerContent: Xc.d_2<*, *, *, *> = androidx.compose.ui.layout.a_2.j(clickable)
                // hasValidApplier is computed once and checked again before the inner node, so
                // impl.a is not read a second time.
                val hasValidApplier = impl.a is B0.e_2
                if (!hasValidApplier) {
                    B0.E_2.C()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.L) {
                    impl.l(nodeConstructor)
                } else {
                    impl.j0()
                }
                impl.x = false
                val setMeasurePolicy: f1.j_2 = f1.l_2.e
                B0.E_2.M(impl, outerPolicy, setMeasurePolicy)
                val setDensity: f1.j_2 = f1.l_2.d
                B0.E_2.M(impl, outerDensity, setDensity)
                val setLayoutDirection: f1.j_2 = f1.l_2.f
                B0.E_2.M(impl, outerLayoutDirection, setLayoutDirection)
                val setViewConfiguration: f1.j_2 = f1.l_2.g
                outerContent.u(bc.F_2.g(impl, outerViewConfiguration, setViewConfiguration, impl), impl, zero)
                impl.V(2058660585)
                // The inner modifier wraps modifierCompanion with the remembered gradient, while
                // the outer one used a fixed colour constant with R0.F_2.a.
                val inner: M0.o_2 = com.bumptech.glide.e_2.i(modifierCompanion, gradient)
                impl.V(733328855)
                val innerPolicy: d1.H_2 = o0.t_2.c(topStart, false, impl)
                impl.V(-1323940314)
                val innerDensity = impl.k(densityLocal) as x1.b_2
                val innerLayoutDirection = impl.k(layoutDirectionLocal) as x1.j_2
                val innerViewConfiguration = impl.k(viewConfigurationLocal) as app.adapters.L0_2
                val innerContent: Xc.d_2<*, *, *, *> = androidx.compose.ui.layout.a_2.j(inner)
                if (!hasValidApplier) {
                    B0.E_2.C()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.L) {
                    impl.l(nodeConstructor)
                } else {
                    impl.j0()
                }
                impl.x = false
                B0.E_2.M(impl, innerPolicy, setMeasurePolicy)
                B0.E_2.M(impl, innerDensity, setDensity)
                B0.E_2.M(impl, innerLayoutDirection, setLayoutDirection)
                innerContent.u(bc.F_2.g(impl, innerViewConfiguration, setViewConfiguration, impl), impl, zero)
                impl.V(2058660585)
                // When overlay is present, it runs with o0.v_2.a as its receiver and flags key shr
                // 9 and 0x70 or 6. For example, key 0xE000 shifts to 0x70, giving 0x76.
                val boxScope: o0.v_2 = o0.v_2.a
                impl.V(1721296689)
                val shown: Unit?
                if (overlay == null) {
                    shown = null
                } else {
                    overlay.u(boxScope, impl, key shr 9 and 0x70 or 6)
                    shown = Unit
                }
                impl.q(false)
                impl.V(1267812359)
                // Placeholder when no overlay content was given.
                if (shown == null) {
                    s8.r_2.i(o0.n0_2.f(modifierCompanion), impl, 6)
                }
                // These closing calls run after whichever of overlay or placeholder ran, and they
                // close the inner node before the outer one.
                j0.q_2.x(impl, false, false, true, false)
                j0.q_2.x(impl, false, false, true, false)
                impl.q(false)
                return
            }
            else -> {
                // Any kind outside 0 to 28, negative values included, lands here and delegates to
                // r7.f_2.m.
                r7.f_2.m(receiver as ng.g_2, param as Xc.b_2<Any?, Any?>, block as Xc.b_2<Any?, Any?>, composer, B0.E_2.O(key or 1))
                return
            }
        }
    }

    /**
     * Every branch does the same thing: o is cast to B0.m_2 and o1 to Number, then toInt, before
     * render runs and Unit is returned. A null or non-numeric o1 makes the cast throw, and an
     * out-of-range number is converted by toInt instead of being rejected.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            1 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            2 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            3 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            4 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            5 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            6 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            7 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            8 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            9 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            10 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            11 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            12 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            13 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            14 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            15 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            16 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            17 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            18 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            19 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            20 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            21 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            22 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            23 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            24 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            25 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            26 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            27 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            28 -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
            else -> { render(o as B0.m_2, (o1 as Number).toInt()); return Unit }
        }
    }
}
