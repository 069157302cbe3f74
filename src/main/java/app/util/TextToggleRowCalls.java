package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Passes a composer to AppUtils.TextToggleRow (only Java can): its compiled form. */
public final class TextToggleRowCalls {
    private TextToggleRowCalls() {
    }

    public static void row(boolean selected, String label, Object value, Modifier modifier, Function0<Unit> onClick, Composer composer) {
        AppUtils.INSTANCE.TextToggleRow(selected, label, value, onClick, modifier, composer, 0, 0);
    }
}
