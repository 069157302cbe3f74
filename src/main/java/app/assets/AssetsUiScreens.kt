package app.assets

import android.os.Parcelable
import androidx.compose.runtime.Composer
import app.render.ColorMode
import scope.EditorContext2

/**
 * AssetsUi's file class as the editor screens' restart block names it (app/ui2/ContentLambda, kind 1,
 * imports it as AssetsUiKt): its EditorScreen, with the close handler as the block keeps it.
 */
object AssetsUiScreens {
    @Suppress("FunctionName", "UNCHECKED_CAST")
    fun EditorScreen(
        initialExternalState: Parcelable,
        renderTarget: ColorMode,
        editorScope: EditorContext2,
        onCreate: Function2<*, *, *>,
        onExport: Function2<*, *, *>,
        onUpload: Function4<*, *, *, *, *>,
        onClose: Function3<*, *, *, *>,
        onError: Function3<*, *, *, *>,
        onEvent: Function3<*, *, *, *>,
        close: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ): Unit = app.assets.EditorScreen(initialExternalState, renderTarget, editorScope, onCreate, onExport, onUpload, onClose, onError, onEvent,
        close as (Any?) -> Unit, composer, changed)
}
