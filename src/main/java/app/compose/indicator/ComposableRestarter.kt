/*
 * Calls the static FieldDefaults.Container with flags regrouped from two captured ints.
 */
package app.compose.indicator

import app.ui.compose.P
import app.ui.compose.x

// Draws the container unless the composer can skip this group.
class ComposableRestarter(
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: n0.l_2,
    val colors: FieldColors,
    val shape: R0.L_2,
    val changed: Int,
    val changed1: Int,
) : Function2<B0.m_2, Int, Unit> {

    override fun invoke(composer: B0.m_2, flags: Int) {
        // Skipping needs both tests: flags 2 or 6 mask to 2 because bit 2 lies outside 0xb, while
        // flags 3 masks to 3 and draws.
        if ((flags and 0xb) == 2 && (composer as B0.D_2).x()) {
            (composer as B0.D_2).P()
        } else {
            // Bits 7–9, 19–21 and 16–18 of changed move to bits 1–3, 4–6 and 7–9. Bits 16–18 of
            // changed1 move to bits 10–12, and its bits 13–15 stay. 0x30000 is always set, so
            // changed 0x10000 gives 0x30080.
            FieldDefaults.Container(
                enabled,
                isError,
                interactionSource,
                colors,
                shape,
                composer,
                ((changed shr 9) and 0x380) or
                    (((changed shr 6) and 0xe) or 0x30000 or ((changed shr 15) and 0x70)) or
                    ((changed1 shr 6) and 0x1c00) or
                    (changed1 and 0xe000),
                0,
            )
        }
    }
}
