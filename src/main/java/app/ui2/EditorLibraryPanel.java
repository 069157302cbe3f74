/*
 * An EditorController that links preview mode to engine block state. Entering preview calls
 * updatePageScopes, which passes the property paths layer/clipping and fill/change to
 * EngineUtilsKt.setBooleanProperties, together with a PageDimHandler over the engine, for the
 * block that getIntValueAt picks for the current page index. Exiting preview fits the first image
 * child of the selected block to the current canvas insets, clears the selection and runs
 * updatePageScopes again. setCanvasLoaded lets the base class act first and then sets the top page
 * outline to match the flag.
 */
package app.ui2;

import app.fills.AppContextHolder;
import app.asset.AssetLoader;
import engine.nativecalls.EngineBlockApi;
import kotlin.jvm.functions.Function3;
import app.editor.canvas.EditorState;
import app.insets.EdgeInsets;
import app.editor.EditorController;
import app.editor.engine.EngineUtilsKt;
import app.scene.assets.EngineInstance;
import scope.EditorContext2;
import app.coroutine.StickerKind;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditorLibraryPanel extends EditorController {

    /**
     * Holds what getEditState() returned during construction; it is not refreshed if the base
     * later returns a different flow.
     */
    public final MutableStateFlow editState;

    public EditorLibraryPanel(EditorContext2 editorScope, Function2 onCreate, Function2 onExport, Function3 onClose, Function3 onError, AssetLoader libraryViewModel) {
        super(editorScope, onCreate, onExport, onClose, onError, libraryViewModel);
        // These checks run only after super has returned, so a null argument has already reached
        // the base constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(editorScope, "editorScope");
        Intrinsics.checkNotNullParameter(onCreate, "onCreate");
        Intrinsics.checkNotNullParameter(onExport, "onExport");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(libraryViewModel, "libraryViewModel");
        // editState is the base class's editState.
        this.editState = getEditState();
    }

    public final void updatePageScopes() {
        // The page index is read on every call, so each call acts on whichever page is current at
        // that moment.
        int iIntValue = ((Number) getPageIndex().getValue()).intValue();
        EngineInstance engineInstance = getEngine();
        EngineUtilsKt.setBooleanProperties(engineInstance, EngineUtilsKt.getIntValueAt(iIntValue, engineInstance), new String[]{"layer/clipping", "fill/change"}, new PageDimHandler(0, engineInstance));
    }

    @Override // app.editor.EditorController
    public final void onPreviewModeEntered() {
        updatePageScopes();
    }

    @Override // app.editor.EditorController
    public final void onPreviewModeExited() {
        EdgeInsets insets = ((EditorState) getLayoutState().getValue()).canvasInsets;
        EngineInstance engineInstance = getEngine();
        Intrinsics.checkNotNullParameter(engineInstance, "<this>");
        Intrinsics.checkNotNullParameter(insets, "insets");
        int selectedId = EngineUtilsKt.getSelectedId(engineInstance);
        EngineBlockApi blockApi = engineInstance.getBlockApi();
        // The first image block under the selection takes the canvas insets.
        for (Number number : (List<Number>) (List) blockApi.getPropertyValues(selectedId)) {
            if (AppContextHolder.getStickerKind(blockApi, number.intValue()) == StickerKind.Image) {
                AppUtils.setLayerBounds(engineInstance, number.intValue(), insets);
                // Returning on the first match leaves any later image blocks at their old bounds;
                // the selection is cleared before updatePageScopes runs.
                EngineUtilsKt.deselectAll(engineInstance);
                updatePageScopes();
                return;
            }
        }
        // Reached when no listed block is an image, including when the list is empty; the
        // exception goes to the caller of onPreviewModeExited.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override // app.editor.EditorController
    public final void setCanvasLoaded(boolean loaded) {
        super.setCanvasLoaded(loaded);
        // The top page outline is shown exactly when loaded is true, after the base class has handled
        // the load.
        AppUtils.setTopPageOutlineVisible(getEngine(), loaded);
    }
}
