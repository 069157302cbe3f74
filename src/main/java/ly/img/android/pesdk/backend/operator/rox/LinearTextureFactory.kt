/*
 * Creates a new GlImageTexture on each call, with linear min and mag filtering and clamp-to-edge
 * wrapping on both axes. It returns the texture as Any so it can serve as a SetupInit initializer.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import textures.GlImageTexture
import app.video.texture.GlTexture2 as GlTexture
import textures.TexturePresets

internal class LinearTextureFactory(
    private val our: TexturePresets
) : Function0<Any> {

    override operator fun invoke(): Any {
        val t: GlTexture = GlImageTexture()
        with(t) {
            setTexParameters(
                GLES20.GL_LINEAR,
                GLES20.GL_LINEAR,
                GLES20.GL_CLAMP_TO_EDGE,
                GLES20.GL_CLAMP_TO_EDGE
            )
        }
        return t
    }
}
