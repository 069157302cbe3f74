package app.editor.config2

/** The first value of a GL state store in a new context: none. */
class ViewportDefaults private constructor() : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val DEFAULT = ViewportDefaults()
    }
}
