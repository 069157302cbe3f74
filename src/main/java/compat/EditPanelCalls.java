package compat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The edit panel's parts (EditPanelWrappers) in compiled form, for the Kotlin facades (app.compose.util's optionsMenu). */
public final class EditPanelCalls {
    private EditPanelCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void optionsMenu(Modifier modifier, List menu, boolean expanded, Function0 onToggle, Function1 onItem, Composer composer) {
        EditPanelWrappersKt.OptionsMenuCall(modifier, menu, expanded, onToggle, onItem, composer, 0);
    }
}
