package app.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.slider.CropRulerKt;
import app.slider.EditAction;
import app.slider.SliderContentLambda;
import app.slider.SliderLabelsBoxWithConstraints;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * The crop panel's straighten ruler in compiled form (the composer passed by hand): a scrolling
 * ruler of ticks every tickCount units over range under a fixed centre marker, with the rounded
 * value as a degree label. Dragging it calls onValueChange with the new value and, when the finger
 * lifts, onChangeFinished. Sizes are dp as floats, colours packed; the restart repeats the call
 * through SliderContentLambda.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void LayoutTransformOps(float value, ClosedFloatingPointRange<Float> range, Function1 onValueChange,
            Modifier modifier, EditAction rangeType, float step, Function1 onChangeFinished, float thumbSize,
            float trackHeight, float padding, int tickCount, int labelCount, float cornerRadius, long activeColor,
            long inactiveColor, long thumbColor, long disabledActiveColor, long disabledInactiveColor,
            long disabledThumbColor, Composer composer, int changed, int changed1, int defaults) {
        composer = composer.startRestartGroup(-1_318_204_117);
        // step is the tick's line width, thumbSize the gap between ticks, trackHeight the centre
        // marker's length, cornerRadius the ticks' length (all dp); labelCount the interval of the
        // ticks drawn in the active colours.
        CropRulerKt.cropRuler(modifier, new SliderLabelsBoxWithConstraints(range, changed, tickCount, defaults, value, step,
                thumbSize, activeColor, inactiveColor, trackHeight, rangeType, padding, onChangeFinished, onValueChange,
                cornerRadius, labelCount, thumbColor, disabledActiveColor, disabledInactiveColor, disabledThumbColor),
                composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new SliderContentLambda(value, range, onValueChange, modifier, rangeType, step,
                    onChangeFinished, thumbSize, trackHeight, padding, tickCount, labelCount, cornerRadius, activeColor,
                    inactiveColor, thumbColor, disabledActiveColor, disabledInactiveColor, disabledThumbColor, changed,
                    changed1, defaults));
        }
    }
}
