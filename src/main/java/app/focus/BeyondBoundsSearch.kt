/*
 * Runs one focus search from focusedItem inside root as a one-argument function of a
 * SearchBoundsScope. Mode 0 uses a_2.B and every other mode a_2.C; both apply the same rule to
 * turn the result into true, false or null.
 */
package app.focus

import androidx.compose.ui.focus.a_2
import kotlin.jvm.internal.Lambda
import layout.SearchBoundsScope

class BeyondBoundsSearch(
    val focusedItem: FocusTarget,
    val root: FocusTarget,
    val startFocusSearchAt: Int,
    val predicate: Function1<Any?, Any?>,
    val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun searchBeyondBounds(scope: SearchBoundsScope): Boolean? {
        when (mode) {
            0 -> {
                val found = a_2.B(focusedItem, root, startFocusSearchAt, predicate)
                // Example: found false while canSearchFurther is true gives null; found false when
                // it is false gives false; found true always gives true.
                return if (found || !scope.canSearchFurther()) found else null
            }
            else -> {
                val found = a_2.C(focusedItem, root, startFocusSearchAt, predicate)
                return if (found || !scope.canSearchFurther()) found else null
            }
        }
    }

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            // Both branches cast the argument to SearchBoundsScope, so any other type throws
            // ClassCastException.
            0 -> return searchBeyondBounds(obj as SearchBoundsScope)
            else -> return searchBeyondBounds(obj as SearchBoundsScope)
        }
    }
}
