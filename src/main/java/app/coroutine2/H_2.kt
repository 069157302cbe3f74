package app.coroutine2

import androidx.compose.material.icons.filled.Search
import D.B0_2
import android.graphics.Rect
import app.editor.engine.getType
import app.scene.assets.TypedId
import engine.nativecalls.EngineBlockApi

/** Block effect lookups (TypefaceLoader.readBlockProperties); the camera plugin's image conversions (SwitchingCallback) are the stand-in CameraImages'. */
object H_2 {
    @JvmStatic
    fun K0(frame: B0_2): ByteArray = CameraImages.K0(frame)

    @JvmStatic
    fun J0(frame: B0_2, region: Rect, quality: Int, rotationDegrees: Int): ByteArray = CameraImages.J0(frame, region, quality, rotationDegrees)

    /** The block's first effect of the given kind, or null when it has none. */
    fun L(api: EngineBlockApi, blockId: Int, kind: TypedId): Int? =
        api.getIdList(blockId).map { (it as Number).toInt() }.firstOrNull { api.getType(it) == kind.path }

    /** The editor's items bar (app.ui5.EditorContent kind 3): the pages in a row, a tapped one's index to [onItem]. */
    @JvmStatic
    fun g(modifier: androidx.compose.ui.Modifier, items: List<app.editor.PageItem>, onItem: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        compat.EditorBarCalls.itemsBar(modifier, items, onItem, composer)
    }

    /** lerp (the slider's tick positions). */
    @JvmStatic
    fun d0(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    /** N: the add menu's second item's icon (the item that opens the system's content picker). */
    @JvmStatic
    fun N(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Search
    /** The colour sheet over an mf.i_2 (ComposeContentLambda's kind 15 restarts it). */
    @JvmStatic
    fun o(state: mf.i_2, onEvent: Function1<*, *>, onClose: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.lazy.restartGroup(-1474815214, 15, state, onEvent, onClose, composer, changed)
}
