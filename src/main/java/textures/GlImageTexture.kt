package textures

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import app.video.texture.GlTexture2
import java.util.concurrent.atomic.AtomicReference

/**
 * A GL texture that holds a bitmap's image: setBitmap uploads it at once (on the GL thread),
 * postBitmap from any thread keeps it until the texture is next bound.
 */
open class GlImageTexture : GlTexture2() {
    private val pendingBitmap = AtomicReference<Bitmap?>(null)

    fun setBitmap(bitmap: Bitmap) {
        pendingBitmap.set(null)
        uploadBitmap(bitmap)
    }

    private fun uploadBitmap(bitmap: Bitmap) {
        imageWidth = bitmap.width
        imageHeight = bitmap.height
        makeCurrent()
        GLUtils.texImage2D(textureTarget, 0, bitmap, 0)
    }

    fun postBitmap(bitmap: Bitmap) {
        pendingBitmap.set(bitmap)
    }

    override fun bindTexture(uniformHandle: Int, textureUnit: Int) {
        pendingBitmap.getAndSet(null)?.let {
            GLES20.glActiveTexture(textureUnit)
            uploadBitmap(it)
        }
        super.bindTexture(uniformHandle, textureUnit)
    }

    companion object {
        /** A new image texture with linear filtering, clamped at its edges. */
        fun LINEAR(): GlImageTexture = GlImageTexture().apply {
            setTexParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }
}
