package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import app.settings.PooledList
import app.settings.SettingsDelegate
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * The layers of the editor, in drawing order, and the selected (active) layer.
 */
open class LayerListSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

  private val layerList: PooledList by SettingsDelegate(
    this, PooledList(), PooledList::class.java, RevertStrategy.SETTINGS_LIST_REVERT, true,
    arrayOf("LayerListSettings.LAYER_LIST"), null, null, null, null, null
  )

  @JvmField
  var activeLayer: AbsLayerSettings? = null

  @JvmField
  var activeUILayer: AbsUILayerState? = null

  /** The selected layer, as the Java panels read it. */
  fun getActiveLayer(): AbsLayerSettings? = activeLayer

  /** Held for reading while a render draws the layers; changes to the list wait for it. */
  private val listLock = ReentrantReadWriteLock()

  fun lockForRead() = listLock.readLock().lock()

  fun unlockForRead() = listLock.readLock().unlock()

  val layerSettingsList: List<AbsLayerSettings>
    get() = synchronized(layerList) { ArrayList(layerList) }

  /**
   * Adds the layer at the list's end, where it is drawn on top; a layer that the list holds already
   * moves there (to the front), unless [toFront] is false, which keeps it in its place.
   */
  @JvmOverloads
  fun addLayer(layer: AbsLayerSettings, toFront: Boolean = true) {
    listLock.write {
      synchronized(layerList) {
        if (toFront || !layerList.contains(layer)) {
          layerList.remove(layer)
          layerList.add(layer)
        }
      }
    }
    layer.setHolder(getRawHolder())
    layer.attachLayer()
    dispatchEvent("LayerListSettings.LAYER_LIST", false)
  }

  fun removeLayer(layer: AbsLayerSettings) {
    val removed = listLock.write { synchronized(layerList) { layerList.remove(layer) } }
    if (removed) {
      if (activeLayer === layer) {
        deselectLayer(layer)
      }
      dispatchEvent("LayerListSettings.LAYER_LIST", false)
    }
  }

  /**
   * Moves the layer to the end of the list, where it is drawn last (on top).
   */
  fun bringToFront(layer: AbsLayerSettings) {
    listLock.write {
      synchronized(layerList) {
        if (!layerList.remove(layer)) return
        layerList.add(layer)
      }
    }
    dispatchEvent("LayerListSettings.LAYER_LIST", false)
  }

  fun selectLayer(layer: AbsLayerSettings?) {
    val old = activeLayer
    if (old === layer) return
    activeLayer = layer
    old?.setActivated(false, false)
    layer?.setActivated(true, false)
    dispatchEvent("LayerListSettings.ACTIVE_LAYER", false)
  }

  fun deselectLayer(layer: AbsLayerSettings) {
    if (activeLayer === layer) {
      selectLayer(null)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LayerListSettings> = object : Parcelable.Creator<LayerListSettings> {
      override fun createFromParcel(source: Parcel): LayerListSettings = LayerListSettings(source)
      override fun newArray(size: Int): Array<LayerListSettings?> = arrayOfNulls(size)
    }
  }
}
