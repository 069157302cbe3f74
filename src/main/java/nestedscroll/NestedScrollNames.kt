/*
 * Lets Java code apply Compose's nested-scroll modifier by one static call, with a connection and
 * an optional dispatcher.
 */
package nestedscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll

// Binding (README, "The Compose binding"): Compose UI's nested scroll.

typealias NestedScrollConnection = androidx.compose.ui.input.nestedscroll.NestedScrollConnection

object NestedScrollModifiers {
    /**
     * JvmStatic lets Java skip the object's INSTANCE field.
     */
    @JvmStatic
    fun nestedScroll(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
