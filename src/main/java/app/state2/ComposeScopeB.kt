package app.state2

import android.view.SurfaceHolder
import android.view.SurfaceView

/** The engine canvas's surface view and the surface holder callback that PreviewSurfaceBinder registers on it. */
class ComposeScopeB(val surfaceView: SurfaceView) {
    var callback: SurfaceHolder.Callback? = null
}
