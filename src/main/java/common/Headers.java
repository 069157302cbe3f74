package common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import material.AssetScreenWrappersKt;

/**
 * A panel's header (AdjustmentOptions, SettingsList) in compiled form: back arrow and title, with
 * optional actions (defaults bit 4) and modifier (bit 8).
 */
public final class Headers {
    private Headers() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void header(String title, Function0 onBack, Function3 actions, Modifier modifier, Composer composer,
            int changed, int defaults) {
        AssetScreenWrappersKt.HeaderCall(title, onBack, (defaults & 4) != 0 ? null : actions,
                (defaults & 8) != 0 ? null : modifier, composer, 0);
    }

    /** A screen's title bar: back arrow, title and a close button (ColorPickerScreen). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void headerWithClose(String title, Function0 onBack, Function0 onClose, Composer composer, int changed) {
        AssetScreenWrappersKt.HeaderWithCloseCall(title, () -> {
            onBack.invoke();
            return kotlin.Unit.INSTANCE;
        }, () -> {
            onClose.invoke();
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }
}
