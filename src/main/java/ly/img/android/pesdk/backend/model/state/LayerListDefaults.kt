package ly.img.android.pesdk.backend.model.state

/**
 * Adds the editor's fixed layers that the tool panels work on (focus, overlay, brush, frame: the
 * focus and overlay panels only raise LayerListSettings events on them, and FrameLayer is drawn
 * only from the list), in that drawing order, unless the list holds them already (a restored list
 * keeps its own). EditorActivity calls it once the state handler exists.
 */
fun LayerListSettings.applyDefaults() {
  addLayer(getStateModel(FocusSettings::class.java), false)
  addLayer(getStateModel(OverlaySettings::class.java), false)
  addLayer(getStateModel(BrushSettings::class.java), false)
  addLayer(getStateModel(FrameSettings::class.java), false)
}
