package host;

import android.os.Parcelable;
import androidx.compose.runtime.Composer;
import app.editor.EditorController;
import app.editor.EditorUiViewState;
import app.render.ColorMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import scope.EditorContext;
import scope.EditorContext2;

/**
 * The editor's sheet host in compiled form (SheetHostContent restarts it with the composer passed
 * by hand): EditorSheetHost, its parameters in the same order, so the changed flags carry over.
 */
public final class SheetHostScreen {
    private SheetHostScreen() {
    }

    public static void SheetHost(Parcelable savedState, ColorMode colorMode, EditorUiViewState uiState,
            EditorContext2 editorScope, EditorContext editor, Function2 tint, Function2 topBar, Function4 contentSlot,
            Function3 sheetContent, Function4 slot, EditorController controller, Function1 onExit, Composer composer,
            int changed, int changed1, int defaults) {
        SheetHostKt.EditorSheetHost(savedState, colorMode, uiState, editorScope, editor, tint, topBar, contentSlot,
                sheetContent, slot, controller, onExit, composer, changed, changed1);
    }
}
