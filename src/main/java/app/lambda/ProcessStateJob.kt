/*
 * Releases and nulls any held page, then passes a new PageHolder to the same callback, stores it
 * and calls saver.save with null.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import app.page.ParamEntry
import app.page.PageHolder
import app.page.PageWrapper
import app.page.release
import app.relocation.StateSaver
import app.relocation.save

internal class ProcessStateJob(
    private val state: MutableState<PageHolder?>,
    private val onRelease: ParamEntry?,
    private val saver: StateSaver
) {
    suspend fun process() {
        state.value?.let {
            onRelease?.release(PageWrapper(it))
            state.value = null
        }
        val fresh = PageHolder()
        // The fresh holder is passed as is, not wrapped in PageWrapper like the old one.
        onRelease?.release(fresh)
        state.value = fresh
        saver.save(null)
    }
}
