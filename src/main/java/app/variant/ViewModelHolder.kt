package app.variant

import app.editor.EditorController
import assets.AssetLibraryViewModel
import scope.EditorContext2

/**
 * An editor view model that ViewModelCreator makes for its kind 2: the base controller with the six
 * arguments every kind gets. It adds nothing of its own: entering and leaving the preview mode
 * change no more than the base does.
 */
class ViewModelHolder(
    editorScope: EditorContext2,
    onCreate: Function2<*, *, *>,
    onExport: Function2<*, *, *>,
    onClose: Function3<*, *, *, *>,
    onError: Function3<*, *, *, *>,
    libraryViewModel: AssetLibraryViewModel,
) : EditorController(editorScope, onCreate, onExport, onClose, onError, libraryViewModel) {
    override fun onPreviewModeExited() {
    }

    override fun onPreviewModeEntered() {
    }
}
