/*
 * Stores the arguments of one of three menu rows and renders that row when invoked with a composer
 * and a changed mask. Each constructor fixes kind and fills the shared untyped fields item,
 * callback, primary and secondary, whose meaning depends on kind. render() casts these fields back
 * to the types that constructor stored. Kinds 0 and 1 delegate to TimerMenuItem and
 * BlockKindRegistry.menuItem. Kind 2 draws an optional leading element, a text and an optional
 * trailing icon itself.
 */
package app.ui.compose2

import B0.D_2
import B0.E_2
import B0.m_2
import M5.j_2
import V0.e_2
import V5.f_2
import app.action.ActionHandler
import app.ui.blocks.BlockKindRegistry
import app.ui.timer.TimerMenuItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import l1.B_2
import ly.img.camera.record.Timer
import app.ui.compose4.k0_2
import app.ui.compose4.l0_2
import app.swipe.j0_2
import app.swipe.s2_2
import app.swipe.t2_2
import app.swipe.u2_2
import app.swipe.j
import app.ui.compose.P
import app.ui.compose.V
import app.ui.compose.k
import app.ui.compose.q
import app.ui.compose.x
import app.ui.compose4.a
import l1.a

class MenuItemComposable : Lambda<Unit>, Function2<m_2, Int, Unit> {
    /**
     * kind is 0, 1 or 2, fixed by the constructor used, and decides how render() casts the untyped
     * fields.
     */
    @JvmField val kind: Int
    @JvmField val item: Any?
    @JvmField val enabled: Boolean
    @JvmField val callback: Any?
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val flags: Int

    constructor(
        item: Timer,
        enabled: Boolean,
        onClick: Function0<Unit>,
        onCancel: Function0<Unit>,
        action: ActionHandler,
        flags: Int,
    ) : super(2) {
        // For the timer row, callback holds onClick, primary holds onCancel and secondary holds
        // the action handler.
        this.kind = 0
        this.item = item
        this.enabled = enabled
        this.callback = onClick
        this.primary = onCancel
        this.secondary = action
        this.flags = flags
    }

    constructor(
        label: String,
        icon: e_2?,
        modifier: M0.o_2,
        enabled: Boolean,
        onClick: Function0<Unit>,
        flags: Int,
    ) : super(2) {
        // For the label row, primary holds the icon and secondary holds the modifier.
        this.kind = 1
        this.item = label
        this.primary = icon
        this.secondary = modifier
        this.enabled = enabled
        this.callback = onClick
        this.flags = flags
    }

    constructor(
        enabled: Boolean,
        font: lg.a_2?,
        flags: Int,
        icon: e_2?,
        label: String,
    ) : super(2) {
        // For the font row, callback is always l0_2.a, item is the font, primary is the icon and
        // secondary is the label text.
        this.kind = 2
        this.enabled = enabled
        this.item = font
        this.flags = flags
        this.callback = l0_2.a
        this.primary = icon
        this.secondary = label
    }

    override fun invoke(p1: m_2, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: m_2, changed: Int) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 pass the stored flags with bit 0 set through E_2.O instead of the
                // changed mask.
                TimerMenuItem(
                    item as Timer,
                    enabled,
                    callback as Function0<Unit>,
                    primary as Function0<Unit>,
                    secondary as ActionHandler,
                    composer,
                    E_2.O(flags or 1)
                )
            }

            1 -> {
                BlockKindRegistry.menuItem(
                    item as String,
                    primary as e_2?,
                    secondary as M0.o_2,
                    enabled,
                    callback as Function0<Unit>,
                    composer,
                    E_2.O(flags or 1)
                )
            }

            else -> {
                // If changed masked with 0xb is 2 and x() is true, P() is called and the row is
                // not drawn.
                if ((changed and 0xb) == 2) {
                    val impl = composer as D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }

                val impl = composer as D_2
                // Each V call with a number is closed by q(false); one pair brackets the
                // enabled-only leading element and the other brackets the font lookup.
                impl.V(1815012835)
                val modifier = M0.l_2.a
                if (enabled) {
                    j0_2.b(j_2.w(), null, com.bumptech.glide.e_2.L(modifier, 16f, 0.0f, 2), 0L, impl, 432, 8)
                }
                impl.q(false)

                val typography = (impl.k(u2_2.a) as t2_2).j
                val font = item as lg.a_2?
                impl.V(1815013226)
                // A null font leaves fontFamily null, and that null is passed into the style built
                // from the typography's j.
                val fontFamily = if (font == null) null else f_2.C(font, impl)
                impl.q(false)
                val style = B_2.a(typography, 0L, 0L, null, fontFamily, 0L, 0L, null, 4194271)

                val rowModifier = (callback as k0_2).a(modifier)
                // The text's start value is 0 when enabled and 56 when disabled. Its end value is
                // 0 with an icon and 24 without, so an enabled row with no icon gets (0, 24).
                val startPadding = if (enabled) 0f else 56f
                val icon = primary as e_2?
                val textModifier = com.bumptech.glide.e_2.N(rowModifier, startPadding, 0.0f, if (icon != null) 0f else 24f, 0.0f, 10)
                // The text's mask is (flags shr 3) and 0xe; for example, flags = 0x50 gives 0xA.
                s2_2.b(
                    secondary as String, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl,
                    (flags shr 3) and 0xe, 0, 65532
                )
                // The trailing icon is drawn only when primary is non-null. Its mask is ((flags
                // shr 6) and 0xe) or 0x1b0, so flags = 0 gives 0x1b0.
                if (icon != null) {
                    j0_2.b(
                        icon, null, com.bumptech.glide.e_2.N(modifier, 16f, 0.0f, 24f, 0.0f, 10), 0L, impl,
                        ((flags shr 6) and 0xe) or 0x1b0, 8
                    )
                }
            }
        }
    }
}
