package app.editor.config2

import kotlin.reflect.KProperty

/**
 * The key under which the current scissor of a GL context is stored in [ScissorEffect.scissorRegion].
 */
class ScissorProperties {
    var currentScissor: ScissorEffect? = null

    companion object {
        @JvmField
        val properties = arrayOf<KProperty<*>>(ScissorProperties::currentScissor)

        /** A context starts with a scissor without crop: enabling it turns the scissor test off. */
        @JvmField
        val ROOT: () -> Any? = { ScissorEffect() }
    }
}
