package export

import app.editor.config2.GlRect

/** Makes the rectangle that the JPEG saver draws its progress preview chunks on. */
class PreviewRectFactory private constructor() : () -> Any {
    override fun invoke(): Any = GlRect()

    companion object {
        @JvmField
        val INSTANCE = PreviewRectFactory()
    }
}
