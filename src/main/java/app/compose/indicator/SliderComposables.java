package app.compose.indicator;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Binding (README, "The Compose binding"): material3's Slider with thumb and track slots, in the
 * parameter order its restart lambda (IndicatorContentLambda) keeps: value, onValueChange, modifier,
 * enabled, valueRange, onValueChangeFinished, colors, interactionSource, thumb, track, steps. The
 * served Slider takes steps and valueRange elsewhere: the defaults mask is moved to its order, and
 * the parameters' change flags are left unknown (bit 0 kept).
 */
public final class SliderComposables {
    private SliderComposables() {
    }

    /** Where each parameter of the kept order stands in the served Slider. */
    private static final int[] SERVED_INDEX = {0, 1, 2, 3, 10, 4, 5, 6, 8, 9, 7};

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange,
            Function0 onValueChangeFinished, SliderColors colors, MutableInteractionSource interactionSource, Function3 thumb, Function3 track,
            int steps, Composer composer, int changed, int changed1, int defaults) {
        int served = 0;
        for (int i = 0; i < SERVED_INDEX.length; i++) {
            if ((defaults & (1 << i)) != 0) {
                served |= 1 << SERVED_INDEX[i];
            }
        }
        SliderKt.Slider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors, interactionSource, steps, thumb, track,
                valueRange, composer, changed & 1, 0, served);
    }
}
