/*
 * Base for text color panels that keeps the current text layer while attached: preAttach reads it
 * from LayerListSettings into currentTextLayerSettings, and onDetached clears it again. Undo
 * history for the panel tracks LayerListSettings at level -2.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import app.settings.StateHandler
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiStateText

/**
 * Abstract Text panel class to change the color of the active text.
 */
abstract class TextOptionToolPanel2(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {
  override fun getHistoryLevel(): Int =
    -2
  override fun getHistorySettings(): Array<Class<*>> =
    arrayOf(LayerListSettings::class.java)

  val textConfig: UiConfigText = stateHandler.get(UiConfigText::class)
  val uiStateText: UiStateText = stateHandler.get(UiStateText::class)
  private val layerListSettings: LayerListSettings = stateHandler.get(LayerListSettings::class)

  var currentTextLayerSettings: TextLayerSettings? = null
    private set


  override fun onDetached() {
    super.onDetached()
    // Cleared after the superclass detaches, so no layer reference outlives the panel's
    // attachment.
    currentTextLayerSettings = null
  }

  override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)
    // The safe cast leaves currentTextLayerSettings null whenever the value is not a
    // TextLayerSettings, so subclasses must handle null.
    currentTextLayerSettings = layerListSettings.layerList as? TextLayerSettings?
  }
}
