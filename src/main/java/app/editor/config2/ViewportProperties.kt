package app.editor.config2

import app.reflect.CallableMember
import ly.img.android.opengl.canvas.GlViewport

/**
 * Holds a single viewport reference; currentViewport starts null until something assigns it.
 */
object ViewportProperties {
    // References to the properties declared in this holder
    val properties = arrayOf<CallableMember>(::currentViewport)

    var currentViewport: GlViewport? = null
}
