package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): material3's Surface and its toggleable form in compiled form
 * (the composer passed by hand; a set bit of defaults marks an argument the caller left out), through
 * the plain-valued wrappers of AssetScreenWrappers.kt.
 */
public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        AssetScreenWrappersKt.SurfaceCall(
                (defaults & 1) != 0 ? null : modifier,
                (defaults & 2) != 0 ? null : shape,
                (defaults & 4) != 0 ? null : color,
                (defaults & 8) != 0 ? null : contentColor,
                (defaults & 16) != 0 ? 0f : tonalElevation,
                (defaults & 32) != 0 ? 0f : shadowElevation,
                (defaults & 64) != 0 ? null : border,
                content, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void toggleButton(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            Shape shape, long containerColor, long contentColor, BorderStroke border, Function2 content, Composer composer,
            int changed, int changed1, int defaults) {
        AssetScreenWrappersKt.ToggleSurfaceCall(checked, onCheckedChange, modifier, enabled, shape, containerColor,
                contentColor, border, content, composer, 0);
    }

    /** A toggle button's content (resources.ToggleContent): the content centred in the modifier. */
    public static void toggleContent(Modifier modifier, Function2 content, Composer composer) {
        AssetScreenWrappersKt.ToggleContentCall(modifier, content, composer, 0);
    }
}
