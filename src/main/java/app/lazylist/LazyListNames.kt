@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.lazylist

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import kotlinx.coroutines.CoroutineScope

// Binding (README, "The Compose binding"): the lazy layout's item provider and semantic state.

typealias ItemSource = LazyLayoutItemProvider

typealias ListScrollState = LazyLayoutSemanticState

fun LazyLayoutItemProvider.itemCount(): Int = itemCount

/** The launched block of a scroll-to-index action (the continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
fun ScrollToIndexTask(state: LazyLayoutSemanticState, index: Int, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    state.scrollToItem(index)
}
