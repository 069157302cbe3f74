package ly.img.android.pesdk.ui.panels

import android.graphics.Color
import androidx.annotation.Keep
import app.settings.StateHandler

/**
 * The text colour panel, which the text options open: the text config's text colours; a pick
 * colours the selected text and is the colour of the texts added next.
 */
@Keep
class TextColorOptionToolPanel(stateHandler: StateHandler) : TextOptionToolPanel2(stateHandler) {
  override val colorList: List<*>
    get() = textConfig.K() // the text colours

  override var color: Int
    get() = currentTextLayerSettings?.stickerConfig?.color ?: Color.TRANSPARENT
    set(value) {
      uiStateText.textColor = value
      currentTextLayerSettings?.let {
        it.stickerConfig.color = value
        it.dispatchEvent("TextLayerSettings.CONFIG", false)
      }
      saveLocalState()
    }

  companion object {
    const val TOOL_ID: String = "imgly_tool_text_foreground_color"
  }
}
