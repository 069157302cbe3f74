/*
 * Watches the state's value and passes each later non-null, changed value to a
 * ViewBringIntoViewNode built from the navigator and view, suspending until the calling coroutine
 * is cancelled.
 */
package app.ui.compose5

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.focus.responder.ViewBringIntoViewNode
import app.ui.navigation.PageNavigator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

public suspend fun PageFlowCollector(state: State<*>, navigator: PageNavigator, view: View) {
    // skip the current value and react only to later changes
    val pages = snapshotFlow { state.value }.drop(1)
    // Nulls are removed before deduplication, so a sequence A, null, A emits A only once.
    pages.filterNotNull().distinctUntilChanged().collect(ViewBringIntoViewNode(8, navigator, view))
}
