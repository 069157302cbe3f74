package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateObviLix
import ly.img.android.pesdk.ui.panels.item.ColorItem3
import app.settings.StateHandler

/**
 * Tool panel responsible for changing the text color.
 */
@Keep
open class ObviLixColorToolPanel constructor(
  stateHandler: StateHandler
) : ColorOptionToolPanel(stateHandler) {
  override val colorList: ArrayList<ColorItem3>
    get() = obviLixConfig.colorList
  /**
   * Reads as TRANSPARENT while no text design layer is selected.
   */
  override var color: Int
    get() = currentObviLixLayerSettings?.color ?: Color.TRANSPARENT
    set(value) {
      // The default is updated even without a selected layer, so the last picked color is kept for
      // later designs.
      obviLixUiState.defaultTextColor = value
      currentObviLixLayerSettings?.color = value
      saveLocalState()
    }

  override fun getHistoryLevel(): Int = -2

  override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(
      LayerListSettings::class.java
  )

  override fun onDetached() {
    super.onDetached()
    // The layer reference is dropped on detach; preAttach picks up the current layer again.
    currentObviLixLayerSettings = null
  }

  /**
   * Currently selected text design layer that this panel affects.
   */
  private var currentObviLixLayerSettings: ObviLixLayerSettings? = null

  /**
   * State of the main layers.
   */
  private val layerListSettings = stateHandler[LayerListSettings::class]
  /**
   * Config about the text design feature.
   */
  private val obviLixConfig = stateHandler[UiConfigObviLix::class]
  /**
   * UI state of the text design controllers.
   */
  private val obviLixUiState = stateHandler[UiStateObviLix::class]


  override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)

    // `as?` gives null when the current layer is not a text design, so color writes then only
    // change the default.
    currentObviLixLayerSettings = layerListSettings.currentLayer
        as? ObviLixLayerSettings
  }

  companion object {
    /**
     * The Id of this tool panel.
     */
    const val TOOL_ID: String = "imgly_tool_text_design_color"
  }
}
