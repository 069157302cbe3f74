package qa

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import app.camera.CameraCalls
import app.scene.assets.EngineInstance
import capture.CameraPreviewSize

/**
 * Binding (README, "The Compose binding"), shared: z is Modifier.composed in compiled form (its
 * factory a Function3 of modifier, composer and changed flags); d is the camera's engine setup
 * (CameraContent: CameraComposables' CameraEngineSetup). Other callers' members (b, i) go here.
 */
object C_2 {
    @JvmStatic
    fun z(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        util.Helpers.composedModifier(modifier, inspectorInfo, factory)

    @JvmStatic
    fun d(engine: EngineInstance, configuration: CameraPreviewSize, loadScene: () -> Any?, onProviderResult: (Any?) -> Unit, composer: Composer, changed: Int) {
        CameraCalls.engineSetup(engine, configuration, loadScene, onProviderResult, composer)
    }

    /** The editor's items list (app.ui5.EditorContent kind 3): the pages, a tapped one's index to [onItem]. */
    @JvmStatic
    fun i(modifier: Modifier, items: List<app.editor.PageItem>, onItem: Function1<*, *>, composer: Composer, changed: Int) {
        compat.EditorBarCalls.itemsList(modifier, items, onItem, composer)
    }

    /** The block's width (SceneLoader). */
    @JvmStatic
    fun u0(blockApi: engine.nativecalls.EngineBlockApi, id: Int, width: Float) = blockApi.setWidth(id, width)

    /** The block's height (SceneLoader). */
    @JvmStatic
    fun s0(blockApi: engine.nativecalls.EngineBlockApi, id: Int, height: Float) = blockApi.setHeight(id, height)

    /** The sheet that hands on one of two editor events (ComposeContentLambda's kind 16 restarts it). */
    @JvmStatic
    fun b(first: nf.a_2, second: nf.a_2, onEvent: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.lazy.restartGroup(-1474815215, 16, first, second, onEvent, composer, changed)
}
