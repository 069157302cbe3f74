package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Binding (README, "The Compose binding"): an obfuscated facade of Compose UI's layout functions;
 * j is materializerOf (internal to Kotlin callers, so reached through Java); b is
 * SubcomposeLayout(modifier, measurePolicy) in compiled form; h is Modifier.layout(measure),
 * k onGloballyPositioned, l onSizeChanged.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The modifier's materializer as old compiled layouts call it (Layout.kt's materializerOf, which
     * also gives the node the composition locals that modifier nodes read).
     */
    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> j(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }

    public static void b(Modifier modifier, kotlin.jvm.functions.Function2 measurePolicy, Composer composer, int changed, int defaults) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier, measurePolicy, composer, changed, defaults);
    }

    /** c: SubcomposeLayout(state, modifier, measurePolicy) in compiled form (the lazy layout's, app.lazy.ContentLambda). */
    public static void c(SubcomposeLayoutState state, Modifier modifier, kotlin.jvm.functions.Function2 measurePolicy, Composer composer, int changed, int defaults) {
        SubcomposeLayoutKt.SubcomposeLayout(state, modifier, measurePolicy, composer, changed, defaults);
    }

    /** A layout's position in the root, packed as an Offset: LayoutCoordinates.positionInRoot. */
    public static long m(androidx.compose.ui.layout.LayoutCoordinates coordinates) {
        return androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(coordinates);
    }

    /** h is Modifier.layout(measure): the element measured and placed by the block (scope, measurable, constraints). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier h(Modifier modifier, Function3 measure) {
        return LayoutModifierKt.layout(modifier, measure);
    }

    /** Modifier.onSizeChanged: the block gets the element's size (IntSize) after each layout that changes it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier l(Modifier modifier, kotlin.jvm.functions.Function1 onSizeChanged) {
        return OnRemeasuredModifierKt.onSizeChanged(modifier, onSizeChanged);
    }

    /** Modifier.onGloballyPositioned. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier k(Modifier modifier, kotlin.jvm.functions.Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }

    /** Modifier.layoutId(layoutId) (ComposeContentLambda's kind 21: its container box). */
    public static Modifier i(Modifier modifier, Object layoutId) {
        return LayoutIdKt.layoutId(modifier, layoutId);
    }
}
