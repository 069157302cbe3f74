package g1

import android.view.accessibility.AccessibilityEvent

/** The API 28 part of a scroll event: its scroll deltas (AccessibilityEvent.setScrollDeltaX/Y). */
object z_2 {
    @JvmStatic
    fun a(event: AccessibilityEvent, deltaX: Int, deltaY: Int) {
        event.scrollDeltaX = deltaX
        event.scrollDeltaY = deltaY
    }
}
