package app.lazy

import android.os.Parcelable
import androidx.compose.runtime.Composer
import app.render.ColorMode
import scope.EditorContext2

/**
 * The editor screen under the file class that the editor screens' restart block names
 * (app/ui2/ContentLambda, kind 3): the build's one editor screen (app.assets.EditorScreen).
 */
object LazyKt {
    @Suppress("FunctionName")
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
    ): Unit = app.assets.AssetsUiScreens.EditorScreen(initialExternalState, renderTarget, editorScope, onCreate, onExport, onUpload,
        onClose, onError, onEvent, close, composer, changed)
}
