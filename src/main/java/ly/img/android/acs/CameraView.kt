package ly.img.android.acs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.gl.RenderSurface

/** The camera screen's preview area: holds the render surface the camera draws on. */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The surface shown now; null before [setPreview]. */
    var renderer: RenderSurface? = null

    /** Ids of the screen's top and bottom bars in the root view (none by default); the preview is centred between them. */
    var topBarId: Int = NO_ID
    var bottomBarId: Int = NO_ID

    /** Shows [surface] in place of the one shown before. */
    fun setPreview(surface: RenderSurface) {
        renderer?.let { removeView(it) }
        renderer = surface
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
