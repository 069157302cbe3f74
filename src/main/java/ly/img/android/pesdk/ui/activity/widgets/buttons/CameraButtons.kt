package ly.img.android.pesdk.ui.activity.widgets.buttons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ToggleButton
import app.ui.gallery.GalleryButtonAction
import ly.img.android.pesdk.backend.layer.BackgroundTask

/** The camera screen's button that takes the picture. */
open class ShutterButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs)

/** The camera screen's button that opens the photo roll; it shows the newest gallery image. */
open class GalleryButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs) {

    /** The size in px to load the preview at: the button's larger side, 48 dp before layout. */
    val dpi: Int
        get() = maxOf(width, height).takeIf { it > 0 } ?: (48 * resources.displayMetrics.density).toInt()

    /** Shows [bitmap] turned by [orientation] degrees (its EXIF rotation); null keeps the icon. */
    fun setPreview(bitmap: Bitmap?, orientation: Int) {
        if (bitmap == null) return
        val rotated = if (orientation % 360 == 0) bitmap else {
            val matrix = Matrix().apply { postRotate(orientation.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        setImageBitmap(rotated)
    }

    /** Loads the newest gallery image into the button, on a worker thread (BackgroundTask's kind 2). */
    @JvmField
    val d = BackgroundTask("GalleryButtonPreview" + System.identityHashCode(this), 2, this)

    /** Shows the newest gallery image (GalleryButtonAction runs it once the read permission is granted). */
    fun b() = d.c()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(GalleryButtonAction(this, 0))
    }

    companion object {
        /** Read by GalleryButtonAction before it touches the button (the class is set up). */
        @JvmField
        val e = 0
    }
}

/** The camera screen's toggle that opens and closes the filter list. */
open class ExpandToggleButton(context: Context, attrs: AttributeSet?) : ToggleButton(context, attrs)
