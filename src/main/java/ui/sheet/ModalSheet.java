package ui.sheet;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The editor's modal sheet in compiled form (the composer passed by hand): its layout (restarted
 * through SheetLayoutLambda), its scrim, its state and the state kept across saved instance states.
 */
public final class ModalSheet {
    /** The widest that the sheet gets, in dp. */
    public static final float sheetMaxWidth = 640f;

    private ModalSheet() {
    }

    public static ValueHolder createState(AnimationSpec<?> spec, Function1<?, ?> confirmValueChange, SheetValue initial, boolean animated) {
        return SheetComposablesKt.createSheetState(spec, confirmValueChange, initial, animated);
    }

    public static ValueHolder rememberState(AnimationSpec<?> spec, Function1<?, ?> confirmValueChange, boolean animated, Composer composer) {
        return SheetComposablesKt.rememberSheetState(spec, confirmValueChange, animated, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sheetLayout(Function3<?, ?, ?, ?> content, Modifier modifier, ValueHolder sheetState, Shape shape,
            float elevation, long containerColor, long contentColor, boolean dismissible, String title,
            Function2<?, ?, ?> header, Composer composer, int changed, int changedFlags) {
        Composer restart = composer.startRestartGroup(-1458325341);
        // changedFlags is the call's defaults mask: bits 5 to 7 leave the colours and dismissible to their defaults.
        if ((changedFlags & 32) != 0) {
            containerColor = SheetComposablesKt.sheetContainerColor(restart, 0);
        }
        if ((changedFlags & 64) != 0) {
            contentColor = SheetComposablesKt.sheetContentColor(containerColor, restart, 0);
        }
        if ((changedFlags & 128) != 0) {
            dismissible = true;
        }
        SheetComposablesKt.SheetLayoutContent(content, modifier, sheetState, shape, elevation, containerColor,
                contentColor, dismissible, title, (Function2) header, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SheetLayoutLambda(content, modifier, sheetState, shape, elevation, containerColor,
                    contentColor, dismissible, title, header, changed, changedFlags));
        }
    }

    public static void scrim(long color, String description, Function0<?> onDismiss, boolean visible, Composer composer, int changed) {
        SheetComposablesKt.SheetScrim(color, description, onDismiss, visible, composer, 0);
    }

    /** The sheet's content slot: a column of the content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void column(Function3<?, ?, ?, ?> content, Composer composer) {
        SheetComposablesKt.SheetColumn((Function3) content, composer, 0);
    }
}
