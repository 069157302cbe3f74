package p7

// Binding (README, "The Compose binding"): a_2.h(...) is foundation's LazyRow in compiled form over a list
// state of its own (Kf.D_2), as app.ui5.ContentRenderer's last kind restarts it: modifier, state, content
// padding, reverse layout, horizontal arrangement, vertical alignment, fling, scroll enabled, content,
// composer, changed, defaults (a set bit takes the parameter's default).

fun a_2.h(
    modifier: androidx.compose.ui.Modifier?,
    state: androidx.compose.foundation.lazy.LazyListState?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    reverseLayout: Boolean,
    horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
    verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
    flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int
) = compat.LazyColumnCalls.lazyList(false, modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
    flingBehavior, userScrollEnabled, content, defaults, composer)
