package app.editor.config2

import kotlin.reflect.KProperty

/**
 * Holds a single viewport reference; currentViewport starts null until something assigns it.
 */
class ViewportProperties {
    var currentViewport: GlViewport? = null

    companion object {
        // References to the properties declared in this holder
        @JvmField
        val properties = arrayOf<KProperty<*>>(ViewportProperties::currentViewport)
    }
}
