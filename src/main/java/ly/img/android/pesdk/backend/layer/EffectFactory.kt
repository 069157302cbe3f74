/*
 * A function object that creates a new QuadRenderer on each call, shared through INSTANCE.
 */
package ly.img.android.pesdk.backend.layer

import app.editor.config2.QuadRenderer

class EffectFactory : () -> QuadRenderer {
    override fun invoke(): QuadRenderer {
        return QuadRenderer()
    }

    companion object {
        val INSTANCE = EffectFactory()
    }
}
