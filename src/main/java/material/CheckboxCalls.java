package material;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): material3's CheckboxDefaults.colors (checked, unchecked and
 * checkmark colours as packed Long), and the checkbox row that widgets.Widgets.checkbox draws.
 */
public final class CheckboxCalls {
    private CheckboxCalls() {
    }

    public static CheckboxColors colors(long checkedColor, long uncheckedColor, long checkmarkColor, Composer composer,
            int changed, int defaults) {
        return AssetScreenWrappersKt.CheckboxColorsCall(checkedColor, uncheckedColor, checkmarkColor, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void checkboxRow(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Function2 content, Composer composer) {
        AssetScreenWrappersKt.CheckboxRowCall(checked, onCheckedChange, modifier, enabled, colors, content, composer, 0);
    }
}
