package textures

import android.graphics.Bitmap
import android.graphics.RectF
import app.editor.config2.GlRect
import app.matrix.FloatRect
import app.video.program.GlProgramShapeDraw
import app.video.texture.GlFrameBufferTexture
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * The editor's source image as a texture: loadImage decodes it on a worker thread (the callback
 * tells when it is ready), draw draws the part of it that a region of the image covers into a
 * frame buffer texture.
 */
class SourceTileTexture : GlImageTexture() {
    var decoderTaskCallback: (() -> Unit)? = null

    @Volatile
    var imageSource: ImageSource? = null
        private set

    @Volatile
    private var decoded: Bitmap? = null
    private var uploaded: Bitmap? = null

    private val shape = GlRect()
    private val program = GlProgramShapeDraw()

    fun loadImage(source: ImageSource) {
        imageSource = source
        decoded = null
        Thread {
            val bitmap = source.bitmap
            if (imageSource == source) {
                decoded = bitmap
                decoderTaskCallback?.invoke()
            }
        }.start()
    }

    /**
     * Draws the image as the region (in image pixels) shows it into the target; false while the
     * image is not decoded yet. With waitForImage, an image still decoding is decoded here first.
     */
    fun draw(region: RectF, target: GlFrameBufferTexture, waitForImage: Boolean): Boolean {
        var bitmap = decoded
        if (bitmap == null && waitForImage) {
            bitmap = imageSource?.bitmap
            decoded = bitmap
        }
        if (bitmap == null) {
            return false
        }
        if (uploaded !== bitmap) {
            setBitmap(bitmap)
            uploaded = bitmap
        }
        val imageRect = FloatRect.obtain(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val regionRect = FloatRect.obtain(region.left, region.top, region.right, region.bottom)
        shape.setShape(imageRect, regionRect)
        imageRect.recycle()
        regionRect.recycle()
        target.startRecord(0, true)
        try {
            shape.enable(program)
            program.inputTexture = this
            shape.draw()
            shape.disable()
        } finally {
            target.stopRecord()
        }
        return true
    }
}
