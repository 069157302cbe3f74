/*
 * Forwards Java calls into Compose composables and into the Kotlin wrappers of ComposeWrappersKt,
 * passing the caller's composer along. Most forwarders pass 0 as the change flags, so the called
 * composable gets no stability hints from the caller. animatedVisibility, spacer and backHandler
 * instead hand on the caller's changed and defaults masks. Lambdas that arrive as Object or raw
 * function types are cast at the call. No method keeps state between calls.
 */
package compat;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): Compose composables called with the composer passed by
 * hand, for the Kotlin facades of the files (Texts, ListItems, LazyLists, ComposeFunctions, ...):
 * only Java can pass a composer to a @Composable function. Value-class parameters go through the
 * wrappers of ComposeWrappers.kt.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    public static void text(String text, Modifier modifier, long color, TextStyle style, Composer composer) {
        // The colour stays a packed long and goes unchanged to the wrapper, which takes it in that
        // form.
        ComposeWrappersKt.TextCall(text, modifier, color, style, composer, 0);
    }

    public static void listItem(Object headline, Modifier modifier, Object leading, Composer composer) {
        // headline and leading arrive as Object and are cast to Function2, so any other value
        // fails with ClassCastException before the wrapper runs.
        ComposeWrappersKt.ListItemCall((Function2) headline, modifier, (Function2) leading, composer, 0);
    }

    public static void basicText(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout,
            int overflow, boolean softWrap, int maxLines, Composer composer) {
        // overflow, softWrap and maxLines go through unchanged; every argument is given, so this
        // method picks no defaults.
        ComposeWrappersKt.BasicTextCall(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, composer, 0);
    }

    public static void lazyRow(Modifier modifier, PaddingValues contentPadding, Arrangement.Horizontal arrangement,
            Function1 content, Composer composer) {
        ComposeWrappersKt.LazyRowCall(modifier, contentPadding, arrangement, content, composer, 0);
    }

    public static void animatedVisibility(androidx.compose.foundation.layout.ColumnScope scope, boolean visible,
            Modifier modifier, androidx.compose.animation.EnterTransition enter,
            androidx.compose.animation.ExitTransition exit, String label, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int defaults) {
        // Unlike the wrapper calls, this passes the caller's changed and defaults masks straight
        // to AnimatedVisibility, so the caller's bits decide which of modifier, enter, exit and
        // label take their defaults.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label,
                content, composer, changed, defaults);
    }

    public static String stringResource(int id, Composer composer) {
        // The change flags are 0, so the id carries no stability flag.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // The caller's changed bits go through as they are.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        // The caller's changed and defaults masks go through, so the caller decides whether
        // enabled takes its default.
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /** rememberSaveable with the key defaulted; defaults is the compiled call's mask (2 saver, 4 key). */
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int defaults) {
        // The key argument is null and bit 4 is always set, so rememberSaveable computes its own
        // key while the caller's other bits stay; for example, defaults 2 becomes 6, leaving both
        // saver and key defaulted.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, null,
                (Function0<Object>) init, composer, 0, defaults | 4);
    }

    public static ScrollState rememberScrollState(int initial, Composer composer) {
        // Both masks are 0, so initial is always used instead of the default start of 0.
        return ScrollKt.rememberScrollState(initial, composer, 0, 0);
    }

    public static void assetContent(picker.AssetPickerUiState uiState, Function1 onAssetClick, Function1 onEvent, Composer composer) {
        ComposeWrappersKt.AssetContentCall(uiState, onAssetClick, composer, 0);
    }

    public static void optionRow(Function0 onClick, Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector icon,
            String title, Composer composer) {
        ComposeWrappersKt.OptionRowCall(onClick, modifier, icon, title, composer, 0);
    }

    public static void header(picker.AssetPickerUiState uiState, Function1 onEvent, Function0 onClose, Function0 onSearchFocus, Composer composer) {
        ComposeWrappersKt.HeaderCall(uiState, onEvent, onClose, onSearchFocus, composer, 0);
    }

    public static void colorItemContent(long color, Modifier modifier, boolean selected, boolean highlighted, Function0 onClick,
            float size, float borderWidth, Composer composer) {
        ComposeWrappersKt.ColorItemCall(color, modifier, selected, highlighted, onClick, size, borderWidth, composer, 0);
    }

    public static void timeline(app.timeline.TimelineController state, ScrollState scrollState, Function1 onEvent, Composer composer) {
        ComposeWrappersKt.TimelineCall(state, scrollState, onEvent, composer, 0);
    }

    /**
     * A dialog shown while visible (com.bumptech.glide.c_2.b): content on a surface; defaults bits 4, 8, 16 leave
     * the modifier, the colour and the properties to their defaults.
     */
    public static void dialog(boolean visible, Function0 onDismissRequest, Modifier modifier, long color,
            androidx.compose.ui.window.DialogProperties properties, Function2 content, Composer composer, int changed, int defaults) {
        // Each set defaults bit replaces its argument with null, and color is boxed so it can
        // become null. For example, defaults 24 (8 plus 16) keeps the modifier but passes null for
        // both color and properties.
        ComposeWrappersKt.DialogCall(visible, onDismissRequest, (defaults & 4) != 0 ? null : modifier,
                (defaults & 8) != 0 ? null : color, (defaults & 16) != 0 ? null : properties, content, composer, 0);
    }

    /** A button's content in its surface (v0.b_2): colour and label style provided, a centred row in its padding. */
    public static void buttonContent(long contentColor, PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            Composer composer) {
        ComposeWrappersKt.ButtonContentCall(contentColor, contentPadding, content, composer, 0);
    }
}
