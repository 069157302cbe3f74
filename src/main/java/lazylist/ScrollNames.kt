package lazylist

import kotlinx.coroutines.CoroutineScope

/** A lazy list's items as its scroll-to-index action counts them. */
interface ItemCountProvider {
    fun itemCount(): Int
}

/** What a lazy list's scroll-to-index action scrolls. */
interface ListScroller {
    suspend fun scrollToItem(index: Int)
}

/** The launched block of a scroll-to-index action: scrolls [scroller] to [index]. */
class ScrollToIndexJob(private val scroller: ListScroller, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scroller.scrollToItem(index)
}
