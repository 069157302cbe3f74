package app.editor

import android.os.SystemClock
import androidx.compose.runtime.MutableState

/**
 * A tap on a page cell (GridItemContent): the page becomes the selected one
 * (PagesModePageSelectionChange); [lastTap] keeps the tapped index and the tap's time.
 */
class ItemTapHandler(
    private val onEvent: (Any?) -> Unit,
    private val item: Any?,
    private val index: Int,
    private val lastTap: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        lastTap.value = Pair(index, SystemClock.uptimeMillis())
        onEvent(PagesModePageSelectionChange(item as PageItem))
    }
}
