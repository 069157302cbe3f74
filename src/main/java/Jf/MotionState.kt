package Jf

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job

/**
 * A state that is in motion while its scrollable state [d] scrolls (b()), while its flag [g] holds,
 * or while its job [f] is active (c()); app.lambda.StateValueGetter's kinds 2, 3 and above read it
 * (as V_2 and as app.ui.compose3.Q0_2).
 */
class V_2(
    @JvmField val d: ScrollableState,
    @JvmField val g: State<Boolean>,
    @JvmField val f: Job?,
)

fun ScrollableState.b(): Boolean = isScrollInProgress

fun Job.c(): Boolean = isActive
