/*
 * Draws one cell of a lazy layout in one of two forms, fixed by the kind each public constructor
 * sets. Grid cells whose index is below the item count show a numbered, bordered tile that
 * highlights the selected item and keeps three remembered holders. The cell at the item count
 * shows the add tile, which reports its index through the click callback. List cells pass the
 * entry at their index, the style and both callbacks to EntryRow. Both forms first merge the
 * index, and for lists the scope, into the change bits, and they call P instead of drawing when
 * the masked bits match and x() returns true.
 */
package app.editor

import M0.M
import R0.f
import app.ui.compose.*
import gallery.EntryRowKt
import media.MediaEntry
import style.EntryStyle
import z0.k
import z0.m
import z0.r
import z0.s

/**
 * Content of a lazy cell. With [kind] 0 it draws one cell of a media grid, or the add tile after the
 * last item; with any other kind it draws one entry of a list.
 */
class GridItemContent private constructor(
    val kind: Int,
    val source: Any,
    val onItemClick: (Any?) -> Unit,
    val changedFlags: Int,
    val itemStyle: Any,
    val accessory: Any,
) : (Any, Int, B0.m_2, Int) -> Unit {

    /**
     * Grid form: kind 0, with the grid state as source, itemShape kept in itemStyle and
     * borderShape in accessory; invoke casts both back to u0.f_2, so they must not be swapped.
     */
    constructor(
        gridState: MediaGridState,
        onItemClick: (Any?) -> Unit,
        changedFlags: Int,
        itemShape: u0.f_2,
        borderShape: u0.f_2,
    ) : this(0, gridState, onItemClick, changedFlags, itemShape, borderShape)

    /**
     * List form: kind 1, with the entry list as source, style in itemStyle and onEntryAction in
     * accessory; changedFlags is later shifted into the flags given to EntryRow.
     */
    constructor(
        entries: List<*>,
        style: EntryStyle,
        onItemClick: (Any?) -> Unit,
        onEntryAction: (Any?) -> Unit,
        changedFlags: Int,
    ) : this(1, entries, onItemClick, changedFlags, style, onEntryAction)

    override fun invoke(scope: Any, index: Int, composer: B0.m_2, changed: Int) {
        when (kind) {
            0 -> {
                // When bits 0x70 of changed are clear, the index check adds 32 or 16; for example,
                // changed 0 with c(index) false gives dirty 16.
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as B0.D_2).c(index)) 32 else 16)
                } else {
                    changed
                }
                // 0x2d1 keeps bits 1, 16, 64, 128 and 512, and the skip test needs exactly 16 and
                // 128 among them: dirty 144 with x() true calls P, while dirty 16 from the example
                // above fails the test, so the cell is drawn.
                if ((dirty and 0x2d1) == 144 && (composer as B0.D_2).x()) {
                    composer.P()
                } else {
                    val gridState = source as MediaGridState
                    val size = gridState.items.size
                    val empty = B0.l_2.a
                    val modifier = M0.l_2.a
                    val ratio = gridState.itemAspectRatio
                    val onClick = onItemClick
                    // Indexes are zero-based, so the index equal to the item count, the extra
                    // cell, falls to the add-tile branch, and so would any larger index.
                    if (index < size) {
                        val c1 = composer as B0.D_2
                        c1.V(-820000239)
                        val item = gridState.items[index]
                        c1.V(-492369756)
                        // Each of the three holders here (flag false, counter 0, tap Pair(0, 0L))
                        // is built only when A returns the sentinel B0.l_2.a and is then stored
                        // with h0, so later passes read back the same holder instead of resetting
                        // it.
                        var flagValue = c1.A()
                        val policy = B0.c1_2.a
                        if (flagValue === empty) {
                            flagValue = B0.E_2.E(false, policy)
                            c1.h0(flagValue)
                        }
                        c1.q(false)
                        val flagState = flagValue as B0.k0_2<Any?>
                        c1.V(-492369756)
                        var counterValue = c1.A()
                        if (counterValue === empty) {
                            counterValue = B0.E_2.E(0, policy)
                            c1.h0(counterValue)
                        }
                        c1.q(false)
                        val counterState = counterValue as B0.k0_2<Any?>
                        // The counter value is read as Number and converted, so the holder must
                        // keep a numeric value; ItemEffect receives the click callback, the item
                        // and both holders.
                        B0.E_2.d(
                            item,
                            (counterState.value as Number).toInt(),
                            ItemEffect(onItemClick, item, counterState, flagState, null),
                            c1
                        )
                        val columnModifier = o0.n0_2.g(app.util3.Q_2.s(modifier))
                        val borderShape = accessory as u0.f_2
                        val buttonShape = itemStyle as u0.f_2
                        c1.V(-483455358)
                        val columnPolicy = app.ui.compose4.C_2.a(o0.k_2.c, M0.a_2.B0, c1)
                        c1.V(-1323940314)
                        val densityLocal = g1.j0_2.e
                        val density = c1.k(densityLocal) as x1.b_2
                        val layoutDirectionLocal = g1.j0_2.k
                        val layoutDirection = c1.k(layoutDirectionLocal) as x1.j_2
                        val viewConfigurationLocal = g1.j0_2.p
                        val viewConfiguration = c1.k(viewConfigurationLocal) as app.adapters.L0_2
                        val nodeFactory = f1.l_2.b
                        val materialized = androidx.compose.ui.layout.a_2.j(columnModifier)
                        // The applier check runs once and its result is reused for the nested box
                        // below; when it fails, B0.E_2.C runs and a NullPointerException is thrown
                        // before any node work.
                        val hasApplier = c1.a is B0.e_2
                        if (!hasApplier) {
                            B0.E_2.C()
                            throw NullPointerException()
                        }
                        c1.Y()
                        // c1.L selects between creating a node from f1.l_2.b and calling j0; the
                        // measure policy, density, layout direction and view configuration are
                        // then applied in that order.
                        if (c1.L) {
                            c1.l(nodeFactory)
                        } else {
                            c1.j0()
                        }
                        c1.x = false
                        val setMeasurePolicy = f1.l_2.e
                        B0.E_2.M(c1, columnPolicy, setMeasurePolicy)
                        val setDensity = f1.l_2.d
                        B0.E_2.M(c1, density, setDensity)
                        val setLayoutDirection = f1.l_2.f
                        B0.E_2.M(c1, layoutDirection, setLayoutDirection)
                        val setViewConfiguration = f1.l_2.g
                        W.N_2.p(0, materialized, bc.F_2.g(c1, viewConfiguration, setViewConfiguration, c1), c1, 2058660585)
                        c1.V(1146629788)
                        val selected = gridState.selectedItem
                        // Only the cell whose item equals gridState.selectedItem takes the s()
                        // color for its border; every other cell uses R0.s_2.f.
                        val borderColor = if (item == selected) (c1.k(app.swipe.G_2.a) as app.swipe.E_2).s() else R0.s_2.f
                        c1.q(false)
                        val borderWidth = 2f
                        val boxModifier = p7.a_2.x(
                            o0.n0_2.g(com.bumptech.glide.e_2.J(modifier, borderWidth)),
                            3f,
                            borderColor,
                            borderShape
                        )
                        c1.V(733328855)
                        val boxPolicy = o0.t_2.c(M0.a_2.a, false, c1)
                        c1.V(-1323940314)
                        // The nested box reads density, layout direction and view configuration
                        // again and repeats the column's node setup, without a new applier check.
                        val boxDensity = c1.k(densityLocal) as x1.b_2
                        val boxLayoutDirection = c1.k(layoutDirectionLocal) as x1.j_2
                        val boxViewConfiguration = c1.k(viewConfigurationLocal) as app.adapters.L0_2
                        val boxMaterialized = androidx.compose.ui.layout.a_2.j(boxModifier)
                        if (!hasApplier) {
                            B0.E_2.C()
                            throw NullPointerException()
                        }
                        c1.Y()
                        if (c1.L) {
                            c1.l(nodeFactory)
                        } else {
                            c1.j0()
                        }
                        c1.x = false
                        B0.E_2.M(c1, boxPolicy, setMeasurePolicy)
                        B0.E_2.M(c1, boxDensity, setDensity)
                        B0.E_2.M(c1, boxLayoutDirection, setLayoutDirection)
                        W.N_2.p(0, boxMaterialized, bc.F_2.g(c1, boxViewConfiguration, setViewConfiguration, c1), c1, 2058660585)
                        c1.V(-492369756)
                        var tapValue = c1.A()
                        if (tapValue === empty) {
                            tapValue = B0.E_2.E(Pair(0, 0L), policy)
                            c1.h0(tapValue)
                        }
                        c1.q(false)
                        val tapState = tapValue as B0.k0_2<Any?>
                        // The button's size follows itemAspectRatio through v0.m0_2.s, the same
                        // ratio the add tile uses.
                        val buttonModifier = v0.m0_2.s(o0.n0_2.g(com.bumptech.glide.e_2.J(modifier, 6f)), ratio)
                        val elevation = H.g_2.v(borderWidth, borderWidth, c1, 60)
                        // ItemTapHandler gets the click callback, item, index and tap holder; the
                        // inner content gets the grid state, counter, item and flag holder.
                        p7.a_2.a(
                            ItemTapHandler(onClick, item, index, tapState), buttonModifier, false, buttonShape, null,
                            elevation, null, null,
                            Y0.c_2.u(c1, -1308591206, v0.t0_2(gridState, counterState, item, flagState, 3)),
                            c1, 100666368, 212
                        )
                        j0.q_2.x(c1, false, true, false, false)
                        val labelModifier = com.bumptech.glide.e_2.N(modifier, 0f, 12f, 0f, 0f, 13)
                        val alignment = M0.a_2.C0
                        val alignedModifier = labelModifier.M(app.ui.compose4.K_2(alignment))
                        val textStyle = (c1.k(z0.u2_2.a) as z0.t2_2).k
                        val textColor: Long
                        // The text color repeats the border choice: s() for the selected item, m()
                        // for all others.
                        if (item == selected) {
                            c1.V(1146635843)
                            textColor = (c1.k(app.swipe.G_2.a) as app.swipe.E_2).s()
                            c1.q(false)
                        } else {
                            c1.V(1146635970)
                            textColor = (c1.k(app.swipe.G_2.a) as app.swipe.E_2).m()
                            c1.q(false)
                        }
                        // The label is one-based: index 0 shows "1", and index 4 shows "5".
                        z0.s2_2.b(
                            (index + 1).toString(), alignedModifier, textColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, textStyle, c1, 0, 0, 65528
                        )
                        j0.q_2.x(c1, false, true, false, false)
                        c1.q(false)
                    } else {
                        // The cell after the last item is the add tile.
                        val c1 = composer as B0.D_2
                        c1.V(-819992648)
                        val addModifier = v0.m0_2.s(app.util3.Q_2.s(o0.n0_2.g(com.bumptech.glide.e_2.J(modifier, 8f))), ratio)
                        val border = s8.r_2.b((c1.k(app.swipe.G_2.a) as app.swipe.E_2).r(), 1f)
                        val colors = H.g_2.u(R0.s_2.f, c1, 6, 14)
                        val key: Int = index
                        c1.V(511388516)
                        val clickChanged = c1.e(onClick)
                        val changedAny = c1.e(key) or clickChanged
                        var handler = c1.A()
                        // The stored IndexClickAction is rebuilt when the e check on onClick or on
                        // the index returns true, or when nothing is stored yet; otherwise the
                        // earlier one is reused.
                        if (changedAny || handler === empty) {
                            handler = IndexClickAction(index, 0, onClick)
                            c1.h0(handler)
                        }
                        c1.q(false)
                        val onAddClick = handler as Function0<*>
                        val shape = itemStyle as u0.f_2
                        p7.a_2.a(
                            onAddClick, addModifier, false, shape, colors, null, border, null,
                            Y0.c_2.u(c1, 1051216807, s0.i_2(shape, 14)), c1, 100666368, 164
                        )
                        c1.q(false)
                    }
                }
            }
            else -> {
                // The list form also folds in the scope: if bits 0xe are clear, e(scope) adds 4 or
                // 2; then, if bits 0x70 are clear, c(index) adds 32 or 16.
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as B0.D_2).e(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as B0.D_2).c(index)) 32 else 16)
                }
                // 0x2db keeps bits 1, 2, 8, 16, 64, 128 and 512, and the skip test needs 146, that
                // is 2, 16 and 128. Changed 0 with e and c both false gives 18, which fails the
                // test, so the row is drawn.
                if ((dirty and 0x2db) == 146 && (composer as B0.D_2).x()) {
                    composer.P()
                } else {
                    // The source list is indexed directly, so an index past its end throws, and an
                    // element that is not a MediaEntry fails the cast.
                    val entry = (source as List<*>)[index] as MediaEntry
                    val style = itemStyle as EntryStyle
                    val onClick = onItemClick
                    val onEntryAction = accessory as Function1<*, *>
                    val flags = changedFlags
                    // Bits of changedFlags move into the flags for EntryRow: for example, flags
                    // 0x10000 shifted right by 12 gives 0x10, which 0x70 keeps, while 0x380 and
                    // 0x1c00 pass their bits unchanged.
                    EntryRowKt.EntryRow(
                        entry, style, onClick, onEntryAction, composer,
                        (((dirty and 0xe) shr 3) and 0xe) or ((flags shr 12) and 0x70) or (flags and 0x380) or (flags and 0x1c00)
                    )
                }
            }
        }
    }
}
