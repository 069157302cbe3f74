/*
 * A function object that creates a 1×1 GlCanvasTexture on each call, with linear filtering and
 * edge clamping on both axes; INSTANCE is the shared factory.
 */
package ly.img.android.pesdk.backend.layer

import android.opengl.GLES20
import app.video.texture.ExternalTexture
import app.video.texture.GlCanvasTexture

class TextureFactory : () -> ExternalTexture {
    override fun invoke(): ExternalTexture {
        return GlCanvasTexture(1, 1).apply {
            setTexParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }

    companion object {
        val INSTANCE = TextureFactory()
    }
}
