package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Binding (README, "The Compose binding"): the icon-and-label text button as compiled composables call it. */
public final class Buttons {
    private Buttons() {
    }

    @SuppressWarnings("unchecked")
    public static void iconTextButton(String label, ImageVector icon, Function0<?> onClick, Composer composer, int changed) {
        IconTextButtonKt.IconTextButton(label, icon, (Function0<Unit>) onClick, composer, 0);
    }
}
