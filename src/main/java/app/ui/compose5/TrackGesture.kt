/*
 * Listens for taps only when source is clickable, and each tap runs a GlJob built from the
 * callback and source.
 */
package app.ui.compose5

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gl.GlJob

internal suspend fun PointerInputScope.trackGesture(
    source: TrimState,
    displayStart: Function1<*, Unit>
) {
    if (!source.clickable) return
    val state = GlJob(23, displayStart, source)
    detectTapGestures(onTap = state)
}
