package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The source dialog's composables in compiled form (the composer passed by hand; a set bit of defaults: not given). */
public final class DialogCalls {
    private DialogCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void dialog(boolean visible, Function0 onDismissRequest, Modifier modifier, long color,
            DialogProperties properties, Function2 content, Composer composer, int changed, int defaults) {
        SourceDialogsKt.DialogCall(visible, onDismissRequest, (defaults & 4) != 0 ? null : modifier,
                (defaults & 8) != 0 ? null : color, (defaults & 16) != 0 ? null : properties, content, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sourceChoices(Function0 onChooseFile, Function0 onUseCamera, Composer composer) {
        SourceDialogsKt.SourceChoices(onChooseFile, onUseCamera, composer, 0);
    }
}
