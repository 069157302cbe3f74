package ly.img.android.pesdk.ui.panels

import lists.ItemList
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.panels.item.BaseItem
import ly.img.android.pesdk.utils.ColorItemList
import ly.img.android.pesdk.utils.ListChangeListener
import app.editor.actions.EditorActivity2
import app.editor.actions.EditorContext
import app.sticker.config.AssetBase
import app.sticker.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateObviLix
import app.thumbnail.ThumbnailRequest
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.panels.item.ColorItem3
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleItem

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

/** The audio overlay's start (ns), track and level, under the audio gallery's names. */
var AudioOverlaySettings.startTimeProperty: Long
  get() = startInNanoseconds
  set(value) {
    startInNanoseconds = value
  }

var AudioOverlaySettings.audioOverlayProperty: AudioTrackAsset?
  get() = audioOverlay
  set(value) {
    audioOverlay = value
  }

fun AudioOverlaySettings.setAudioLevelValue(level: Float) {
  audioLevelValue = level
}

val AudioOverlaySettings.audioOverlay2: AudioTrackAsset?
  get() = audioOverlay

/** Starts the video's playback, under the audio gallery's name. */
fun VideoState.play() = startPlayback()

/** Whether the video's own sound is muted, under the audio gallery's names. */
var TrimSettings.muted: Boolean
  get() = isMuted
  set(value) {
    isMuted = value
  }

@JvmName("setMutedValue")
fun TrimSettings.setMuted(muted: Boolean) {
  isMuted = muted
}

/** Registers a listener of the list's changes, under the audio gallery's name. */
fun ColorItemList.addListener(listener: ListChangeListener) = addListChangeListener(listener)

/** The adapter's shown items. */
val ItemList.items: List<BaseItem>
  get() = getItems()

/** Announces a change of the state, under the audio gallery's name. */
fun Settings<*>.notifyStateChange(event: String, sync: Boolean) = notifyPropertyChanged(event, sync)

/** The text design layer's colour, under the options panel's name. */
val ObviLixLayerSettings.color2: Int
  get() = color

/** The assets of a type, under the text design click handler's name for [AssetConfig.getOrCreateAssetMap]. */
fun AssetConfig.findAsset(type: Class<*>): ThumbnailRequest = getOrCreateAssetMap(type)

/** The editor's models that the text design panels keep, as their click handler reads them. */
val ObviLixLayoutToolPanel.uiState: UiStateObviLix
  get() = stateHandler[UiStateObviLix::class]

val ObviLixLayoutToolPanel.layerListSettings: LayerListSettings
  get() = stateHandler[LayerListSettings::class]

val ObviLixLayoutToolPanel.assetConfig: AssetConfig
  get() = stateHandler[AssetConfig::class]

val ObviLixOptionToolPanel.layerListSettings: LayerListSettings
  get() = stateHandler[LayerListSettings::class]

val ObviLixOptionToolPanel.uiStateMenu: UiStateMenu
  get() = stateHandler[UiStateMenu::class]

/** The toggle's state, under the text design click handler's name. */
var ToggleItem.isEnabled: Boolean
  get() = enabled
  set(value) {
    enabled = value
  }
