package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

/** The timeline's scroll steps (DelayedAnimationCoroutine). */
object SurfaceHelper {
    /** Scrolls [state] by [distance] pixels (a negative distance scrolls back). */
    suspend fun delay(state: ScrollState, distance: Int) {
        state.scrollBy(distance.toFloat())
    }
}
