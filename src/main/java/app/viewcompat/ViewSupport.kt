/*
 * Forwards an accessibility delegate for a view to androidx.core's ViewCompat.
 */
package app.viewcompat

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

/** Binding (README, "Library names"): androidx.core's ViewCompat. */
object ViewSupport {
    /**
     * The delegate may be null and is handed on to ViewCompat unchanged.
     */
    fun setAccessibilityHelper(view: View, delegate: AccessibilityDelegateCompat?) = ViewCompat.setAccessibilityDelegate(view, delegate)
}
