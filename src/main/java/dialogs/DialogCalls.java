/*
 * Lets Java callers compose the source dialog's upload dropdown: sourceDropdown hands each
 * argument, in order, to the compiled SourceDropdown, along with the composer and a changed mask
 * of 0.
 */
package dialogs;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.sources.AssetFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The source dialog's content in compiled form (the composer passed by hand). */
public final class DialogCalls {
    private DialogCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sourceDropdown(String mimeType, MutableState shown, Function1 launchCamera, int dirty,
            Function2 launchGetContent, AssetFilter source, Composer composer) {
        // The trailing 0 claims no argument as unchanged, so SourceDropdown checks every argument
        // itself.
        SourceDialogsKt.SourceDropdown(mimeType, shown, launchCamera, dirty, launchGetContent, source, composer, 0);
    }
}
