package compat;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Binding (README, "The Compose binding"): foundation's LazyColumn and LazyRow with the composer passed by hand (D.d_2.d, D.d_2.h, p7.a_2.h). */
public final class LazyColumnCalls {
    private LazyColumnCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void lazyColumn(Modifier modifier, int firstIndex, Function1 content, Composer composer) {
        LazyColumnWrappersKt.LazyColumnCall(modifier, firstIndex, content, composer, 0);
    }

    /** foundation's LazyColumn (isVertical) or LazyRow with every parameter (D.d_2.d and h, p7.a_2.h). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void lazyList(boolean isVertical, Modifier modifier, LazyListState state, Object contentPadding,
            boolean reverseLayout, Object arrangement, Object alignment, Object flingBehavior, boolean userScrollEnabled,
            Function1 content, int defaults, Composer composer) {
        LazyColumnWrappersKt.LazyListCall(isVertical, modifier, state, (PaddingValues) contentPadding, reverseLayout,
            arrangement, alignment, (FlingBehavior) flingBehavior, userScrollEnabled, defaults, content, composer, 0, 0);
    }
}
