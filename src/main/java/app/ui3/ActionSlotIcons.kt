/*
 * Gives the search bar's search, close and expand icons as functions of a composer and a changed
 * value, each drawing one material icon with its description through j0_2.b.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composer
import app.swipe.j0_2

/** The search bar's button icons (ActionSlotContent): search, close and expand. */
object ActionSlotIcons {
    /**
     * The incoming changed value is ignored, and each icon passes the same fixed trailing
     * arguments.
     */
    @JvmField
    val leadingIcon: (Composer, Int) -> Unit = { composer, _ -> j0_2.b(Icons.Filled.Search, "Search", null, 0L, composer, 48, 12) }

    @JvmField
    val actionIcon: (Composer, Int) -> Unit = { composer, _ -> j0_2.b(Icons.Filled.Close, "Close search", null, 0L, composer, 48, 12) }

    @JvmField
    val expandIcon: (Composer, Int) -> Unit = { composer, _ -> j0_2.b(Icons.Filled.KeyboardArrowUp, "Expand", null, 0L, composer, 48, 12) }
}
