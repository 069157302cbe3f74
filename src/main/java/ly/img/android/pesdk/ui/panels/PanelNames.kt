package ly.img.android.pesdk.ui.panels

import app.editor.actions.EditorActivity2
import app.editor.actions.EditorContext
import app.sticker.config.AssetBase
import app.sticker.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.panels.item.ColorItem3
import ly.img.android.pesdk.ui.panels.item.OptionItem

/** The video library panel's name for the editor that launches intents for a result. */
fun EditorContext.intentLauncher(): EditorActivity2 = editor

/** The selected layer, under the names that the panels read it by. */
val LayerListSettings.layerList: AbsLayerSettings?
  get() = activeLayer

val LayerListSettings.currentLayer: AbsLayerSettings?
  get() = activeLayer

/** Selects the layer (null: none), under the text panel's name for [LayerListSettings.selectLayer]. */
fun LayerListSettings.setSelected(layer: AbsLayerSettings?) = selectLayer(layer)

/** The text layer's configuration, under the text panel's name. */
val TextLayerSettings.stickerConfig2: TextStickerConfig?
  get() = stickerConfig

/** The sprite's mirror state; a change is announced so that the layer is placed and drawn again. */
var SpriteLayerSettings.horizontalMirrored2: Boolean
  get() = horizontalMirrored
  set(value) {
    horizontalMirrored = value
    onNotifyKeyChanged("SpriteLayer.PLACEMENT_INVALID")
  }

/** Undoes what the text panel's mirror and straighten options change: no mirror, no rotation. */
fun SpriteLayerSettings.reset() {
  horizontalMirrored = false
  rotationValue = 0f
  onNotifyKeyChanged("SpriteLayer.PLACEMENT_INVALID")
}

/** Dispatches an event asynchronously, as [Settings.dispatchEvent] with sync false. */
fun Settings<*>.dispatchEvent(event: String) = dispatchEvent(event, false)

/** The option id of an item of an untyped option list (the lists hold option items). */
val Any?.optionId: Int
  get() = (this as OptionItem).optionId

/** The text design's colours, as the colour panel lists them. */
@Suppress("UNCHECKED_CAST")
val UiConfigObviLix.colorList: ArrayList<ColorItem3>
  get() = colorListValue as ArrayList<ColorItem3>

/** The asset's id; the editor's asset ids carry no version. */
val AssetBase.idWithoutVersion: String
  get() = id
