package ly.img.android.pesdk.ui.widgets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import geometry.Dimensions
import java.util.concurrent.atomic.AtomicInteger
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * What an [ImageSourceView] shows: a bitmap, a resource, a drawable or an [ImageSource]. Sources
 * that are not plain resources load lazily on the view's loader, which hands back a new state with
 * the same id holding the loaded image.
 */
class ImageSourceState @JvmOverloads constructor(
    @JvmField val view: ImageSourceView,
    @JvmField val id: Int = ids.incrementAndGet(),
    @JvmField val resourceId: Int = 0,
    @JvmField val bitmap: Bitmap? = null,
    @JvmField val drawable: Drawable? = null,
    @JvmField val source: ImageSource? = null,
) {
    @JvmField
    var dirty = true

    /** A source that is not a resource is decoded off the main thread. */
    val lazyLoad: Boolean
        get() = source != null && source.sourceType != ImageSource.SOURCE_TYPE.RESOURCE

    /** The size to render the source at: the view's current size. */
    fun getSize() = Dimensions(view.width, view.height)

    companion object {
        private val ids = AtomicInteger()
    }
}
