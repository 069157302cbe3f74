package ly.img.android.pesdk.ui.panels

import android.graphics.Color
import androidx.annotation.Keep
import app.settings.StateHandler

/**
 * The text background colour panel, which the text options open: the text config's background
 * colours; a pick fills the selected text's background and is the background of the texts added next.
 */
@Keep
class TextBackgroundColorOptionToolPanel(stateHandler: StateHandler) : TextOptionToolPanel2(stateHandler) {
  override val colorList: List<*>
    get() = textConfig.J() // the background colours

  override var color: Int
    get() = currentTextLayerSettings?.stickerConfig?.backgroundColor ?: Color.TRANSPARENT
    set(value) {
      uiStateText.backgroundColor = value
      currentTextLayerSettings?.let {
        it.stickerConfig.backgroundColor = value
        it.dispatchEvent("TextLayerSettings.CONFIG", false)
      }
      saveLocalState()
    }

  companion object {
    const val TOOL_ID: String = "imgly_tool_text_background_color"
  }
}
