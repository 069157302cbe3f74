package colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The colour picker in compiled form (the composer passed by hand, README "How callers reach them"):
 * forwards to ColorPickerCall. Defaults bit 1 leaves the modifier out.
 */
public final class ColorPicker {
    private ColorPicker() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void picker(Modifier modifier, long color, boolean showAlpha, Function1 onColorChange, Function0 onPick,
            Composer composer, int changed, int defaults) {
        ColorPickerCallKt.ColorPickerCall((defaults & 1) != 0 ? null : modifier, color, showAlpha, onColorChange, () -> {
            onPick.invoke();
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
