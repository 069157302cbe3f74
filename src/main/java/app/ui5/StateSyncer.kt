/*
 * Passes offset c to state.d with no animation, then sets the item's d flag to false.
 */
package app.ui5

import B0.setValue
import kotlinx.coroutines.CoroutineScope

internal class StateSyncer(
    val owner: app.ui5.Y_2,
) {
    suspend fun run(scope: CoroutineScope) {
        val state = owner.b
        val time = owner.c
        state.d(x1.g_2(time))
        owner.d.setValue(false)
    }
}
