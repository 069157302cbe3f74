/*
 * Factory function that builds a separate GlRect on every call. The companion exposes one shared
 * instance of the function.
 */
package app.phase

import app.editor.config2.GlRect

class NewInstanceFunction : () -> GlRect {
    override fun invoke(): GlRect {
        return GlRect()
    }

    companion object {
        val instance: () -> GlRect = NewInstanceFunction()
    }
}
