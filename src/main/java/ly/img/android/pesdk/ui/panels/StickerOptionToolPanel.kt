package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import app.settings.StateHandler
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.ColorItemList

/**
 * Abstract Sticker panel class to change the color of the active sticker.
 */
abstract class StickerOptionToolPanel(stateHandler : StateHandler) : ColorOptionToolPanel(stateHandler) {

  /**
   * Looked up once at construction, so the panel keeps the same LayerListSettings instance for its
   * whole life.
   */
  private val layerListSettings: LayerListSettings = stateHandler.get(LayerListSettings::class)
  val uiConfigSticker: UiConfigSticker = stateHandler.get(UiConfigSticker::class)

  final override val colorList: ColorItemList
    get() = uiConfigSticker.colorList

  final override fun getHistorySettings(): Array<Class<*>> =
    arrayOf(LayerListSettings::class.java)
  final override fun getHistoryLevel(): Int =
    -2

  var stickerLayerSettings: ImageStickerLayerSettings? = null
    private set

  /** The selected image sticker (as [stickerLayerSettings]), under the sticker options' name. */
  @JvmField
  var imageStickerSettings: ImageStickerLayerSettings? = null

  /** The list of the sticker's options, which [StickerOptionItemFilter] marks dirty when a toggle changes. */
  lateinit var listAdapter: ItemListAdapter

  /** Whether the sticker can be processed: the background removal option (id 15) shows only then. */
  @JvmField
  var processingEnabled: Boolean = false

  /** The panel view's slider (R.id.seekSlider), shown and hidden by the panel's animations. */
  @JvmField
  var seekBar: SeekSlider? = null

  final override fun onDetached() {
    super.onDetached()
    // Cleared on detach so a closed panel holds no layer; preAttach sets it again before the next
    // use.
    stickerLayerSettings = null
    imageStickerSettings = null
  }

  final override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)
    // The safe cast gives null when the current layer is not an image sticker, so users of
    // stickerLayerSettings must handle null.
    stickerLayerSettings = layerListSettings.activeLayer as? ImageStickerLayerSettings?
    imageStickerSettings = stickerLayerSettings
    seekBar = view.findViewById(R.id.seekSlider)
  }


}
