/*
 * Like ClearStateJob: a held page goes to the callback wrapped in PageWrapper, then the state
 * becomes null.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import app.page.ParamEntry
import app.page.PageHolder
import app.page.PageWrapper
import app.page.release

internal class ReleaseStateJob(
    private val onRelease: ParamEntry?,
    private val state: MutableState<PageHolder?>
) {
    suspend fun release() {
        val holder = state.value ?: return
        onRelease?.release(PageWrapper(holder))
        state.value = null
    }
}
