package core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * The asset screens' composables in compiled form (the composer passed by hand, README "How callers
 * reach them"): forwarders to the source-level composables beside them.
 */
public final class CoreFunctions {
    private CoreFunctions() {
    }

    /** A labeled slider (LabeledSlider); changed/defaults are the compiled call's masks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void labeledSlider(String label, float value, Function1 onValueChange, Function0 onValueChangeFinished,
            ClosedFloatingPointRange<Float> valueRange, int steps, Composer composer, int changed, int defaults) {
        LabeledSliderKt.LabeledSlider(label, value, v -> {
            onValueChange.invoke(v);
            return Unit.INSTANCE;
        }, () -> {
            onValueChangeFinished.invoke();
            return Unit.INSTANCE;
        }, valueRange, steps, composer, 0);
    }

    /** A string template's concatenation: [prefix] then [value] (RuntimeHelpers.withPrefix). */
    public static String concat(Object value, String prefix) {
        return runtime.RuntimeHelpers.withPrefix(value, prefix);
    }

    /** Whether the theme is dark for the editor's mode (ResolveDarkTheme). */
    public static boolean resolveTheme(config.ThemeMode mode, Composer composer) {
        return LabeledSliderKt.ResolveDarkTheme(mode, composer, 0);
    }
}
