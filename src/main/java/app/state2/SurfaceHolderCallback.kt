package app.state2

import android.view.SurfaceHolder

/** The engine canvas's surface holder callback: a change of the surface (its size) is told to [onSizeChanged]. */
class SurfaceHolderCallback(private val scope: ComposeScopeB, private val onSizeChanged: () -> Unit) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        onSizeChanged()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
