package support

import androidx.compose.runtime.Composer
import kotlin.coroutines.CoroutineContext
import timeline.TimelineState

object SupportKt {
    /** Coroutine contexts joined (CoroutineContext.plus). */
    @JvmStatic
    fun plusContext(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b

    /** The timeline panel's header: tapping it expands or collapses the panel. */
    @JvmStatic
    fun TimelineHeader(timelineState: TimelineState, expanded: Boolean, onToggleExpand: Function0<*>, composer: Composer, changed: Int) =
        compat.ComposeCalls.optionRow(onToggleExpand, androidx.compose.ui.Modifier, null, if (expanded) "-" else "+", composer)
}
