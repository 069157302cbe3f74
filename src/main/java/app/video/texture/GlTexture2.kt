package app.video.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20

/**
 * A GL texture. Its companion keeps the GL size limits, read once per process on the GL thread.
 * SdkUtils reads these limits.
 * The texture's GL name is made on the GL thread at first bind; its filter and wrap modes are kept
 * and applied to it then and on every later change.
 */
open class GlTexture2 @JvmOverloads constructor(@JvmField val textureTarget: Int = GLES20.GL_TEXTURE_2D) {
    /** GL name of the texture; 0 until it is made. */
    @JvmField
    var textureHandle = 0

    /** The GL name under the name that the Java texture binders call (MultiTextureBinder). */
    fun getTextureHandle(): Int = textureHandle

    @JvmField
    var minFilter = GLES20.GL_LINEAR

    @JvmField
    var magFilter = GLES20.GL_LINEAR

    @JvmField
    var wrapS = GLES20.GL_CLAMP_TO_EDGE

    @JvmField
    var wrapT = GLES20.GL_CLAMP_TO_EDGE

    /** Size of the texture's image in pixels. */
    @JvmField
    var imageWidth = 0

    @JvmField
    var imageHeight = 0

    /** Tells this texture apart from every other (GlOperation notices a new input texture by it). */
    @JvmField
    val sourceId: Long = nextSourceId.incrementAndGet()

    /** Counts the images the texture was given; [refresh] moves it on. */
    private var imageKey = 0

    /** The version of the texture's image (GlOperation notices a new image by it). */
    fun getKey(): Int = imageKey

    /** A new image is in the texture: operations that read it render again. */
    fun refresh() {
        imageKey++
    }

    open fun getWidth2(): Int = imageWidth

    open fun getHeight2(): Int = imageHeight

    val width: Int
        get() = getWidth2()

    val height: Int
        get() = getHeight2()

    open fun hasNoMipmap(): Boolean = true

    /** An external OES texture (fed through a Surface) needs the samplerExternalOES sampler. */
    val isExternalTexture: Boolean
        get() = textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES

    /** Latches a pending image into the texture; a plain texture has none. */
    open fun updateImage(): Boolean = true

    /** Makes the texture's GL name when it has none (handing it to attachTexture), and binds it. */
    fun makeCurrent(): Int {
        if (textureHandle == 0) {
            val names = IntArray(1)
            GLES20.glGenTextures(1, names, 0)
            textureHandle = names[0]
            GLES20.glBindTexture(textureTarget, textureHandle)
            attachTexture(textureHandle)
        } else {
            GLES20.glBindTexture(textureTarget, textureHandle)
        }
        return textureHandle
    }

    /** Called once the texture's GL name is made, with the texture bound: applies the modes. */
    open fun attachTexture(textureID: Int) {
        applyTexParameters()
    }

    open fun setTexParameters(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) {
        this.minFilter = minFilter
        this.magFilter = magFilter
        this.wrapS = wrapS
        this.wrapT = wrapT
        if (textureHandle != 0) {
            GLES20.glBindTexture(textureTarget, textureHandle)
            applyTexParameters()
        }
    }

    /** setTexParameters under the name that the camera preview calls. */
    fun setTextureParameters(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) =
        setTexParameters(minFilter, magFilter, wrapS, wrapT)

    /** setTexParameters under the name that the tool panel factory and the brush layer call. */
    fun setParameters(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) =
        setTexParameters(minFilter, magFilter, wrapS, wrapT)

    private fun applyTexParameters() {
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, minFilter)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, magFilter)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, wrapS)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, wrapT)
    }

    open fun generateMipmap() {
        if (textureHandle != 0) {
            GLES20.glBindTexture(textureTarget, textureHandle)
            GLES20.glGenerateMipmap(textureTarget)
        }
    }

    /** Binds the texture to a texture unit (GL_TEXTURE0...) and points a program's sampler at it. */
    open fun bindTexture(uniformHandle: Int, textureUnit: Int) {
        GLES20.glActiveTexture(textureUnit)
        makeCurrent()
        GLES20.glUniform1i(uniformHandle, textureUnit - GLES20.GL_TEXTURE0)
    }

    /** bindTexture under the name that the sharpness operation calls. */
    fun draw(uniformHandle: Int, textureUnit: Int) = bindTexture(uniformHandle, textureUnit)

    /** A new GL context is current after the old one was lost; subclasses make their GL state again. */
    open fun onRebound() {
    }

    /** The GL context is gone or the texture is dropped: its GL name is given back. */
    /** Releases what this texture holds in the GL context (its [onRelease]). */
    fun releaseGlContext() = onRelease()

    open fun onRelease() {
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureHandle), 0)
            textureHandle = 0
        }
    }

    companion object {
        private val nextSourceId = java.util.concurrent.atomic.AtomicLong()

        /** GL_MAX_TEXTURE_SIZE; 0 until read. */
        @JvmField
        var maxTextureSize = 0

        /** The largest texture size that is used: the smaller of maxTextureSize and textureSizeLimit. */
        @JvmField
        var maxUsableTextureSize = 0

        /** The limit on texture sizes, by default the largest viewport dimension; 0 until set. */
        @JvmField
        var textureSizeLimit = 0

        /** Sets the texture's minifying filter, keeping its other parameters. */
        @JvmStatic
        fun applyMinFilter(texture: GlTexture2, minFunc: Int) =
            texture.setTexParameters(minFunc, texture.magFilter, texture.wrapS, texture.wrapT)

        /** The largest viewport side (GL_MAX_VIEWPORT_DIMS' smaller one), read once on a GL thread. */
        @JvmField
        val maxViewportSize: Lazy<Int> = lazy {
            val dimensions = IntArray(2)
            GLES20.glGetIntegerv(GLES20.GL_MAX_VIEWPORT_DIMS, dimensions, 0)
            minOf(dimensions[0], dimensions[1])
        }
    }
}
