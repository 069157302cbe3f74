/*
 * Draws a TabIcons icon paired with a string resource, both picked by mode. The companion exposes
 * one shared instance for each mode from 0 to 5.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util3.N_2
import app.ui3.TabIcons as j0_2

class StringResourceLabel(private val mode: Int) {

    @Composable
    fun renderResourceLabel() {
        // Modes 0 and 2 render identical pairs, as do modes 1 and 3. Mode 5 and any other value
        // reuse mode 0's string with a different icon.
        when (mode) {
            0 -> j0_2.b(H.g_2.L(), stringResource(id = 2131886401))
            1 -> j0_2.b(P5.i_2.c(), stringResource(id = 2131886600))
            2 -> j0_2.b(H.g_2.L(), stringResource(id = 2131886401))
            3 -> j0_2.b(P5.i_2.c(), stringResource(id = 2131886600))
            4 -> j0_2.b(N_2.G(), stringResource(id = 2131886599))
            else -> j0_2.b(S5.l_2.d0(), stringResource(id = 2131886401))
        }
    }

    companion object {
        val homeLabel = StringResourceLabel(0)
        val settingsLabel = StringResourceLabel(1)
        val profileLabel = StringResourceLabel(2)
        val helpLabel = StringResourceLabel(3)
        val aboutLabel = StringResourceLabel(4)
        val exitLabel = StringResourceLabel(5)
    }
}
