package style;

import androidx.compose.animation.core.InfiniteRepeatableSpec;

import java.util.List;

/**
 * A gradient brush's settings as AppTheme provides them (GradientPresets.gradientLocal): its repeating
 * animation, tile mode (Compose TileMode number), opacity, shader colours (packed), colour stops and
 * angle in degrees.
 */
public final class GradientParams {
    public final InfiniteRepeatableSpec animation;
    public final int tileMode;
    public final float opacity;
    public final List shaderColors;
    public final List colorStops;
    public final float angle;

    public GradientParams(InfiniteRepeatableSpec animation, int tileMode, float opacity, List shaderColors, List colorStops, float angle) {
        this.animation = animation;
        this.tileMode = tileMode;
        this.opacity = opacity;
        this.shaderColors = shaderColors;
        this.colorStops = colorStops;
        this.angle = angle;
    }
}
