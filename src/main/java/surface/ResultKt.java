package surface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.camera.ui.SurfaceContentLambda;

import kotlin.jvm.functions.Function2;

/**
 * A plain surface in compiled form (the composer passed by hand): a box of the given size and
 * colour with rounded corners, dimmed while disabled, its content centred; the record button's
 * mark sits on one. Restarted by app.camera.ui.SurfaceContentLambda.
 */
public final class ResultKt {
    private ResultKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void SurfaceContent(Modifier modifier, boolean enabled, long color, float width, float height, float cornerRadius,
            Function2 content, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1885431245);
        SurfaceBoxKt.SurfaceBox(modifier, enabled, color, width, height, cornerRadius, content, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new SurfaceContentLambda(modifier, enabled, color, width, height, cornerRadius, content,
                    changed, defaults));
        }
    }
}
