package app.video.texture

import android.graphics.Bitmap
import android.graphics.RectF
import android.opengl.GLES20
import app.editor.config2.GlRect
import app.editor.config2.StateStore
import app.matrix.FloatRect
import app.editor.config2.GlViewport
import app.video.program.GlProgramShapeDraw
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A texture that is drawn into through a GL frame buffer: startRecord() directs drawing into it,
 * stopRecord() back to the frame buffer that was bound before.
 */
open class GlFrameBufferTexture(width: Int, height: Int) : GlTexture2() {
    /** The GL frame buffer that draws into this texture; 0 until the first startRecord(). */
    var frameBufferHandle = 0
        private set
    private var previousFrameBuffer = 0
    private val previousViewport = IntArray(4)

    /** A viewport for drawing into or reading from the whole texture while its frame buffer is bound. */
    val viewport = GlViewport()

    val textureWidth: Int
        get() = imageWidth

    val textureHeight: Int
        get() = imageHeight

    init {
        imageWidth = width
        imageHeight = height
    }

    /** Gives the texture a new size; its image is made again when it changes. */
    /** Second names, as the brush layer calls them: [setSize], [setTexParameters], [startRecord], [stopRecord]. */
    constructor() : this(1, 1)

    fun resize(width: Int, height: Int) = setSize(width, height)

    fun attach(clearColor: Int, clear: Boolean) = startRecord(clearColor, clear)

    fun detach() = stopRecord()

    /** The sharpness operation's names: size the buffer as [source], record into it (cleared), stop. */
    fun setSource(source: GlTexture2) = setSize(source.width, source.height)

    fun bind(clearColor: Int, clear: Boolean) = startRecord(clearColor, clear)

    fun unbind() = stopRecord()

    /**
     * The layer combine's names: size the buffer, start drawing into it (cleared, where asked),
     * stop drawing into it, and copy another texture into it at that texture's size.
     */
    fun setViewportSize(width: Int, height: Int) = setSize(width, height)

    @JvmOverloads
    fun createTexture(clear: Boolean = false) = startRecord(0, clear)

    fun takeSnapshot() = stopRecord()

    fun copyFrom(source: GlTexture2) = copyTexture(this, source)

    fun setSize(width: Int, height: Int) {
        if (width != imageWidth || height != imageHeight) {
            imageWidth = width
            imageHeight = height
            if (textureHandle != 0) {
                makeCurrent()
                allocate()
            }
        }
    }

    override fun attachTexture(textureID: Int) {
        super.attachTexture(textureID)
        allocate()
    }

    private fun allocate() {
        GLES20.glTexImage2D(
            textureTarget, 0, GLES20.GL_RGBA, imageWidth, imageHeight, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
    }

    /** Directs drawing into the texture; with clear set, it is first cleared to the ARGB color. */
    fun startRecord(clearColor: Int, clear: Boolean) {
        makeCurrent()
        if (frameBufferHandle == 0) {
            val names = IntArray(1)
            GLES20.glGenFramebuffers(1, names, 0)
            frameBufferHandle = names[0]
        }
        val bound = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, bound, 0)
        previousFrameBuffer = bound[0]
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, previousViewport, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, textureTarget, textureHandle, 0
        )
        // The texture's viewport becomes the current one (a scissor is placed within it).
        viewport.setSize(imageWidth, imageHeight)
        viewport.enable(true)
        if (clear) {
            GLES20.glClearColor(
                (clearColor shr 16 and 0xFF) / 255f, (clearColor shr 8 and 0xFF) / 255f,
                (clearColor and 0xFF) / 255f, (clearColor ushr 24) / 255f
            )
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        }
    }

    fun stopRecord() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFrameBuffer)
        if (viewport.enabled) {
            viewport.disable()
        }
        GLES20.glViewport(previousViewport[0], previousViewport[1], previousViewport[2], previousViewport[3])
    }

    /** Draws the texture over the whole of this one, at the given size. */
    fun drawTexture(texture: GlTexture2, width: Int, height: Int) {
        setSize(width, height)
        val program = copyProgram.get()!!
        startRecord(0, true)
        try {
            program.begin()
            program.inputTexture = texture
            program.end()
        } finally {
            stopRecord()
        }
    }

    /**
     * Draws the region of the texture (in a width x height frame of it) over the whole of this one;
     * with clear set, this one is first cleared to the ARGB clearColor. The last value is taken as
     * its callers pass it (0) and changes nothing.
     */
    fun drawFrom(
        texture: GlTexture2, region: RectF, width: Int, height: Int, clearColor: Int, clear: Boolean,
        @Suppress("UNUSED_PARAMETER") mode: Int
    ) {
        val shape = regionShape.get()!!
        val program = copyProgram.get()!!
        val frame = FloatRect.obtain(0f, 0f, width.toFloat(), height.toFloat())
        val part = FloatRect.obtain(region.left, region.top, region.right, region.bottom)
        shape.setShape(frame, part)
        frame.recycle()
        part.recycle()
        startRecord(clearColor, clear)
        try {
            shape.enable(program)
            program.inputTexture = texture
            shape.draw()
            shape.disable()
        } finally {
            stopRecord()
        }
    }

    /** Reads the width x height block of pixels at x, y (GL coordinates, from the bottom) into the buffer. */
    fun readPixels(target: PixelReadBuffer, x: Int, y: Int, width: Int, height: Int) {
        target.buffer.rewind()
        startRecord(0, false)
        try {
            GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, target.buffer)
        } finally {
            stopRecord()
        }
    }

    /** Reads the texture's pixels into a new bitmap. */
    fun toBitmap(): Bitmap {
        val buffer = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4).order(ByteOrder.nativeOrder())
        startRecord(0, false)
        try {
            GLES20.glReadPixels(0, 0, imageWidth, imageHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        } finally {
            stopRecord()
        }
        buffer.rewind()
        val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer)
        return bitmap
    }

    override fun onRelease() {
        if (frameBufferHandle != 0) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(frameBufferHandle), 0)
            frameBufferHandle = 0
        }
        super.onRelease()
    }

    companion object {
        private val copyProgram = ThreadLocal.withInitial { GlProgramShapeDraw() }
        private val regionShape = ThreadLocal.withInitial { GlRect() }
        /** The frame buffer pools, one per EGL surface, each made by the list factory (see [FrameBufferPools]). */
        @JvmField
        val poolInstance = StateStore<Any?>(NullableFactories.listFactory)

        /** The pool of frame buffer textures of the surface current on the calling render thread. */
        @JvmStatic
        fun currentPool(): FrameBufferStub = FrameBufferPools.getFrameBufferPool()

        /** Copies the source texture into the frame buffer texture, at the source's size. */
        @JvmStatic
        fun copyTexture(target: GlFrameBufferTexture, source: GlTexture2) {
            target.drawTexture(source, source.width, source.height)
        }

        /** Draws the region of the source (in the target's frame) over the whole of the target. */
        @JvmStatic
        fun drawTo(target: GlFrameBufferTexture, source: GlTexture2, region: RectF) {
            target.drawFrom(source, region, target.width, target.height, 0, true, 0)
        }

        @JvmStatic
        fun readBitmap(texture: GlFrameBufferTexture): Bitmap = texture.toBitmap()

        /** Copies the source into the frame buffer texture and builds the mipmaps of the copy. */
        @JvmStatic
        fun renderMipmap(target: GlFrameBufferTexture, source: GlTexture2) {
            copyTexture(target, source)
            target.generateMipmap()
        }
    }
}
