package compat;

import android.view.View;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding (README, "The Compose binding"): Compose UI's PopupLayout (Kotlin-internal) reached from
 * Java, for Kotlin callers that hold it as its view (ui.support.y_2).
 */
public final class PopupCalls {
    private PopupCalls() {
    }

    /** PopupLayout.updateParameters: the popup's dismiss action, properties, test tag and direction. */
    public static void updateParameters(View popup, Function0<Unit> onDismissRequest, PopupProperties properties,
            String testTag, LayoutDirection layoutDirection) {
        ((PopupLayout) popup).updateParameters(onDismissRequest, properties, testTag, layoutDirection);
    }
}
