package app.lambda

import androidx.compose.runtime.MutableState
import app.page.ParamEntry
import app.page.PageHolder
import app.page.PageWrapper
import app.page.release

internal class ClearStateJob(
    private val onRelease: ParamEntry?,
    private val state2: MutableState<PageHolder?>
) {
    /**
     * Does nothing when no page is held; otherwise the holder is released before the state is
     * cleared.
     */
    suspend fun clear() {
        state2.value?.let {
            onRelease?.release(PageWrapper(it))
            state2.value = null
        }
    }
}
