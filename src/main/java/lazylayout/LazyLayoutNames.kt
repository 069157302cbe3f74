package lazylayout

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Binding (README, "The Compose binding"): foundation's lazy layout names as
// app.ui.compose4.ContentLambda (kinds 2, 5, 26 and 28) reads them.

/** One interval of a lazy layout's interval list (foundation's IntervalList.Interval); its value is the interval's content. */
typealias IntervalEntry = IntervalList.Interval<Any?>

/**
 * The scope that a lazy layout's content is composed in: it holds the saveable state holder of the
 * composition that hosts the items (foundation's own holder class is internal), set before the
 * content runs.
 */
class LazyLayoutScope {
    @JvmField
    val saveableHolder: MutableState<Any?> = mutableStateOf(null)
}
