/*
 * Performs one of three steps on an ImageStickerRenderer, chosen by mode. Mode 0 loads the bitmap
 * cache and, until the first texture is rendered, reposts itself to the main handler and renders.
 * Mode 1 sets the image dimensions and runs a pending refresh once. Any other mode only sets the
 * dimensions.
 */
package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.utils.ListUtils
import ly.img.android.pesdk.utils.ThreadUtils

class LayerTask(val layer: ImageStickerRenderer, val mode: Int) : ListUtils() {

    override fun run() {
        when (mode) {
            0 -> {
                layer.loadBitmapCacheAsync()
                if (!layer.isInitialTextureRendered) {
                    // Repeat on the main thread until the first texture is rendered
                    ThreadUtils.mainHandler.post(this)
                    layer.render()
                }
            }
            1 -> {
                layer.setImageDimensions()
                if (layer.wantRefresh) {
                    // The flag is cleared before refresh runs, so each request triggers one
                    // refresh.
                    layer.wantRefresh = false
                    layer.refresh()
                }
            }
            else -> {
                layer.setImageDimensions()
            }
        }
    }
}
