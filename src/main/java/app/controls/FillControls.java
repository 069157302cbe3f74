package app.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ranges.FloatBounds;
import app.slider.RangeMode;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The fill card's controls as its compiled-form body calls them (the composer handed in). */
public final class FillControls {
    private FillControls() {
    }

    /**
     * A row of colours: the no-colour swatch (onClick), each of colors (onColorChange gets the
     * colour), and the picker button (onPick); the swatch of color is marked while enabled. The two
     * flags after onPick are left at their defaults by every caller, and the row reads neither.
     */
    public static void colorRow(boolean enabled, long color, Function0 onClick, Function1 onColorChange, Function0 onPick,
            boolean flag1, boolean flag2, List colors, Composer composer, int changed, int defaults) {
        FillControlsContentKt.ColorRowContent(enabled, color, onClick, onColorChange, onPick, colors, composer, 0);
    }

    /**
     * A slider over range: onChange gets the value while it moves, onCommit the value where it was
     * let go. The values after rangeMode but for onCommit (sizes, steps and colours) are left at
     * their defaults by every caller, and the slider takes Material's.
     */
    public static void slider(float value, FloatBounds range, Function1 onChange, Modifier modifier, RangeMode rangeMode,
            float p5, Function1 onCommit, float p7, float p8, float p9, int p10, int p11, float p12,
            long c13, long c14, long c15, long c16, long c17, long c18, Composer composer, int changed, int changed1, int defaults) {
        FillControlsContentKt.SliderContent(value, range, onChange, modifier, rangeMode, onCommit, composer, 0);
    }
}
