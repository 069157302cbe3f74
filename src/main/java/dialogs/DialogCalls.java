package dialogs;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** The source dialog's choices in compiled form (the composer passed by hand). */
public final class DialogCalls {
    private DialogCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sourceChoices(Function0 onChooseFile, Function0 onUseCamera, Composer composer) {
        SourceDialogsKt.SourceChoices(onChooseFile, onUseCamera, composer, 0);
    }
}
