package textures

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import app.video.texture.GlTexture2

/**
 * A GL texture that holds a bitmap's image: setBitmap uploads it at once (on the GL thread),
 * postBitmap from any thread keeps it until the texture is next bound.
 */
open class GlImageTexture : GlTexture2() {
    @Volatile
    private var pendingBitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap) {
        pendingBitmap = null
        imageWidth = bitmap.width
        imageHeight = bitmap.height
        makeCurrent()
        GLUtils.texImage2D(textureTarget, 0, bitmap, 0)
    }

    fun postBitmap(bitmap: Bitmap) {
        pendingBitmap = bitmap
    }

    override fun bindTexture(uniformHandle: Int, textureUnit: Int) {
        pendingBitmap?.let {
            GLES20.glActiveTexture(textureUnit)
            setBitmap(it)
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
