package v0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.foundation.text.selection.TextSelectionDelegateKt;
import androidx.compose.ui.text.TextLayoutResult;
import compat.ComposeCalls;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Binding (README, "The Compose binding"): Compose UI top-level functions under v0.m0_2: x0 is stringResource, s aspectRatio, j0 a pointer change's position change, N a selection handle's horizontal position; h a lazy item's LazyLayoutPinnableItem; S the Kotlin runtime's intercepted. */
public final class m0_2 {
    private m0_2() {
    }

    /** A pointer change's position change, packed: positionChangeIgnoreConsumed, or positionChange (zero once consumed). */
    public static long j0(PointerInputChange change, boolean ignoreConsumed) {
        return ignoreConsumed ? PointerEventKt.positionChangeIgnoreConsumed(change) : PointerEventKt.positionChange(change);
    }

    /** A text layout's horizontal position of a selection handle at offset: getHorizontalPosition. */
    public static float N(TextLayoutResult layoutResult, int offset, boolean isStart, boolean areHandlesCrossed) {
        return TextSelectionDelegateKt.getHorizontalPosition(layoutResult, offset, isStart, areHandlesCrossed);
    }

    /** A modifier's aspect ratio (foundation's aspectRatio, width first): the picker's skeleton cells are square. */
    public static androidx.compose.ui.Modifier s(androidx.compose.ui.Modifier modifier, float ratio) {
        return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    public static String x0(int id, Composer composer) {
        return ComposeCalls.stringResource(id, composer);
    }

    /**
     * PairComposable mode 0's composable of two callbacks (the same shape as CoreUtils.confirmDialog).
     * Nothing in the project builds that mode or gives its content, so it composes nothing.
     */
    public static void g(kotlin.jvm.functions.Function0<kotlin.Unit> first, kotlin.jvm.functions.Function0<kotlin.Unit> second, Composer composer, int changed) {
    }

    /** A lazy item under its pinnable scope (foundation's LazyLayoutPinnableItem: key, index, the list's pinned items, content; app.ui5.EditorContent kinds 0 and 2). */
    @SuppressWarnings("unchecked")
    public static void h(Object key, int index, androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList pinnedItems,
                         kotlin.jvm.functions.Function2<?, ?, ?> content, Composer composer, int changed) {
        androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, pinnedItems,
            (kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit>) content, composer, changed);
    }

    /** A continuation's intercepted form (kotlin.coroutines.intrinsics.intercepted), as the engine calls' cancellable suspensions take it. */
    public static <T> Continuation<T> S(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** l: a panel's header (title over subtitle) in compiled form; a tap runs onClick. */
    public static void l(String title, String subtitle, kotlin.jvm.functions.Function0<?> onClick, Composer composer, int changed, int defaults) {
        compat.PanelCalls.header(title, subtitle, onClick, composer);
    }

    /** k: a full-width text row in compiled form (bit 0 of the defaults mask: no modifier); a tap runs onClick. */
    public static void k(androidx.compose.ui.Modifier modifier, String text, kotlin.jvm.functions.Function0<?> onClick, Composer composer, int changed,
                         int defaults) {
        compat.PanelCalls.textRow((defaults & 1) != 0 ? null : modifier, text, onClick, composer);
    }
}
