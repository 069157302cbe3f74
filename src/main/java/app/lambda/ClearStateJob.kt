/*
 * Passes the held page, wrapped in PageWrapper, to the release callback and then nulls the state;
 * an empty state is left untouched.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import app.page.ParamEntry
import app.page.PageHolder
import app.page.PageWrapper
import app.page.release

internal class ClearStateJob(
    private val onRelease: ParamEntry?,
    private val pageState: MutableState<PageHolder?>
) {
    suspend fun clear() {
        pageState.value?.let {
            onRelease?.release(PageWrapper(it))
            pageState.value = null
        }
    }
}
