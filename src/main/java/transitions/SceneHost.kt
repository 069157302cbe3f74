package transitions

import android.view.ViewGroup

/** Holds the handler that shows a scene in a root view (app.lambda.SwitchLambda, kind 7). */
class SceneHost(val sceneHandler: SceneHandler) {
    /** Shows [scene] in [root]. */
    fun interface SceneHandler {
        fun handle(root: ViewGroup, scene: Any?)
    }
}
