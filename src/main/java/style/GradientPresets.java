package style;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.Collections;

import theme.ThemeColors;

/**
 * The gradient preset and the composition local that carries a gradient's settings (AppTheme provides
 * the preset there with its own animation). No file gives the preset's values: it is the plainest one
 * (clamp, opaque, no colours or stops, angle 0, a default tween repeated).
 */
public final class GradientPresets {
    public static final GradientParams gradientParams = new GradientParams(
            ThemeColors.infiniteRepeatable(AnimationSpecKt.tween(300, 0, androidx.compose.animation.core.EasingKt.getLinearEasing()), 0),
            0, 1.0f, Collections.emptyList(), Collections.emptyList(), 0.0f);

    public static final ProvidableCompositionLocal gradientLocal = CompositionLocalKt.staticCompositionLocalOf(() -> gradientParams);

    private GradientPresets() {
    }
}
