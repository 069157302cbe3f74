package p7

// Binding (README, "The Compose binding"): a_2.f(...) is foundation's LazyGrid in compiled
// form (Kotlin-internal), its slots a function of a density and packed constraints (q0.h_2).

fun a_2.f(
    modifier: androidx.compose.ui.Modifier?,
    state: androidx.compose.foundation.lazy.grid.LazyGridState?,
    slots: kotlin.jvm.functions.Function2<*, *, *>,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    reverseLayout: Boolean,
    isVertical: Boolean,
    flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
    userScrollEnabled: Boolean,
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
    horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
    content: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) = compat.ComposeInternals.lazyGrid(modifier, state, slots, contentPadding, reverseLayout, isVertical, flingBehavior,
    userScrollEnabled, verticalArrangement, horizontalArrangement, content, composer, changed, changed1, defaults)
