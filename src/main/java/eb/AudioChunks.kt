package eb

import java.nio.ByteBuffer

/** A processed audio chunk: its presentation time, its flags and the bytes of its samples. */
class l_2(@JvmField val a: Long, @JvmField val b: Int, @JvmField val c: ByteBuffer)

/**
 * A derived-state calculation made by app.ui.content.ComposeContentLambda (kind 3, the Add audio
 * button's, over its list's state; [flags] the lambda's change flags): how far, in pixels, the list
 * is scrolled into its first item while that item shows (0 once it has scrolled past it).
 */
class h_2(@JvmField val listState: androidx.compose.foundation.lazy.LazyListState, @JvmField val flags: Int, @JvmField val kind: Int) : () -> Int {
    override fun invoke(): Int = if (listState.firstVisibleItemIndex == 0) listState.firstVisibleItemScrollOffset else 0
}
