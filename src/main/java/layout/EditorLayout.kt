package layout

import android.os.Parcelable
import androidx.compose.runtime.Composer
import app.render.ColorMode
import scope.EditorContext2

/**
 * The editor screen of an engine screen's content (app/editor2/EditorPanelContent): the build's
 * one editor screen (app.assets.EditorScreen), with the engine configuration's callbacks in its
 * order and [actionHandler] as its close.
 */
@Suppress("FunctionName")
fun EditorLayout(
    state: Parcelable,
    platform: ColorMode,
    editorContext2: EditorContext2,
    onCreate: Function2<*, *, *>,
    onUpload: Function2<*, *, *>,
    onEdit: Function4<*, *, *, *, *>,
    onClose: Function3<*, *, *, *>,
    onError: Function3<*, *, *, *>,
    onEvent: Function3<*, *, *, *>,
    actionHandler: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = app.assets.EditorScreen(state, platform, editorContext2, onCreate, onUpload, onEdit, onClose, onError, onEvent, actionHandler, composer, changed)
