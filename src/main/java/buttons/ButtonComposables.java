package buttons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.permission.ActionButtonLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The permission request's button in compiled form (the composer passed by hand): a tonal button
 * whose row (app.permission.TonalButtonLambda) shows the permission's icon, or a check once it is
 * granted, and its label; restarted by app.permission.ActionButtonLambda. The click is taken as an
 * Object: its Kotlin callers hold it as kotlin.jvm.functions.Function0, a type that Kotlin keeps
 * apart from the Function0 of a Java signature.
 */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    /** The icon of a granted permission: material's Check. */
    public static ImageVector selectedIcon() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void actionButton(Object onClick, ImageVector icon, int label, boolean granted, long grantedColor,
            long containerColor, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1203481207);
        ActionButtonContentKt.ActionButtonContent((Function0<Unit>) onClick, icon, label, granted, grantedColor, containerColor, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ActionButtonLambda((Function0<Unit>) onClick, icon, label, granted, grantedColor, containerColor, changed, defaults));
        }
    }
}
