/*
 * Routes adapter item clicks to the owning panel according to type. Type 1 swaps the layout of the
 * current ObviLix layer, type 0 runs undo or redo on an adjustment panel, and any other value runs
 * ObviLix option actions. The panel is cast to the class that type implies, so a mismatched pair
 * of panel and type throws ClassCastException.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ObviLixInvertOption
import ly.img.android.pesdk.ui.panels.item.ObviLixItem
import app.obvilix.fonts.TextLayout

class PanelItemClickHandler(val panel: AbstractToolPanel, val type: Int) : ItemClickListener {
  override fun onItemClick(item: AdapterItem?) {
    when (type) {
      1 -> {
        val obviLixItem = item as ObviLixItem?
        with(panel as ObviLixLayoutToolPanel) {
          val layerSettings = layerListSettings.currentLayer
          val layer = layerSettings as? ObviLixLayerSettings
          // Nothing happens when the current layer is not an ObviLix layer or the click carried no
          // item.
          if (layer == null || obviLixItem == null) return
          val stickerSource = obviLixItem.toTask(assetConfig.findAsset(TextLayout::class.java)) as TextLayout?
              ?: return

          uiState.selectedItemId = stickerSource.id

          // The config event goes out before the seed changes, and a nanoTime seed differs on
          // every click, even when the same item is clicked again.
          layer.stickerConfigValue = stickerSource
          layer.dispatchEvent("ObviLixLayerSettings.CONFIG", false)
          layer.seed = System.nanoTime()
          layer.dispatchEvent("ObviLixLayerSettings.SEED", false)
          saveLocalState()
        }
      }
      0 -> {
        dispatch(item as OptionItem?)
      }
      else -> {
        dispatch(item as OptionItem?)
      }
    }
  }

  fun dispatch(item: OptionItem?) {
    when (type) {
      0 -> {
        with(panel as AdjustmentToolPanel) {
          // The item is required here, so a null item throws, and option ids other than 0 and 1
          // are ignored.
          when (item!!.optionId) {
            0 -> undoLocalState()
            1 -> redoLocalState()
          }
        }
      }
      else -> {
        with(panel as ObviLixOptionToolPanel) {
          // A null item matches no branch, so nothing runs.
          when (item?.optionId) {
            0 -> {
              val invertOption = item as ObviLixInvertOption
              layerSettings?.let {
                it.isObviLixInverted = !it.isObviLixInverted
                it.dispatchEvent("ObviLixLayerSettings.INVERT", false)
              }
              // The toggle's state is read back from the layer after the flip, and it falls back
              // to false when there is no layer, before the adapter redraws it.
              invertOption.isEnabled = layerSettings?.isObviLixInverted ?: false
              adapter?.markItemDirty(invertOption)
            }
            3 -> {
              undoLocalState()
            }
            4 -> {
              redoLocalState()
            }
            5 -> {
              uiStateMenu.switchToolById("imgly_tool_text_design")
            }
            1 -> {
              with(layerListSettings) {
                (currentLayer as? ObviLixLayerSettings)?.also {
                  addLayer(it)
                  saveLocalState()
                }
              }
            }
            2 -> {
              with(layerListSettings) {
                (currentLayer as? ObviLixLayerSettings)?.also {
                  removeLayer(it)
                  // Removing a layer saves the end state, whereas adding a layer and opening the
                  // sub-tools save local state.
                  saveEndState()
                }
              }
            }
            6 -> {
              saveLocalState()
              uiStateMenu.pushToolById("imgly_tool_text_design_color")
            }
            7 -> {
              saveLocalState()
              uiStateMenu.pushToolById("imgly_tool_text_design_layout")
            }
            8 -> {
              saveLocalState()
              uiStateMenu.pushToolById("imgly_tool_sprite_duration")
            }
          }
        }
      }
    }

  }
}
