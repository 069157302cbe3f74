/*
 * Bottom panel for the video composition tool, built from the
 * pesdk_fragment_tool_panel_composition layout. On attach it fills the horizontal list with
 * UiConfigComposition's quick options and routes clicks through a SwitchingCallback. It slides and
 * fades in and out, skipping the entry animation when composition is the initial tool. It cannot
 * be cancelled, and canDetach decides from the composition parts and the load state whether
 * leaving is allowed. When leaving is refused, the menu's close action is triggered.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.dispatch.SwitchingCallback
import app.settings.StateHandler
import license.ToolFeature
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.AnimatorEndListener
import ly.img.android.pesdk.utils.ColorItemList

class VideoCompositionToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
  override fun getHistorySettings(): Array<Class<*>>? = null
  override fun getHistoryLevel(): Int = 1
  override fun getLayoutResource(): Int = R.layout.pesdk_fragment_tool_panel_composition

  /**
   * State models are fetched once from the shared state handler when the panel is constructed.
   */
  private val videoCompositionSettings = stateHandler.getStateModel(VideoCompositionSettings::class)
  private val trimSettings = stateHandler.getStateModel(TrimSettings::class)
  @JvmField val videoState = stateHandler.getStateModel(VideoState::class)
  private val loadState  = stateHandler.getStateModel(LoadState::class)
  private val uiConfigComposition = stateHandler.getStateModel(UiConfigComposition::class)
  /**
   * Set only in onAttached when the list view exists; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var quickOptionList: ColorItemList


  override fun feature(): ToolFeature = ToolFeature.COMPOSITION
  override fun isCancelable(): Boolean = false

  override fun createShowAnimator(panelView: View): Animator {
    return AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
      )
      addListener(AnimatorEndListener(panelView))
      // Zero duration makes the panel appear instantly when the editor opens directly on the
      // composition tool; otherwise it takes 300 ms.
      duration = if (stateHandler.getStateModel(UiStateMenu::class).initialToolId == "imgly_tool_composition") 0 else 300
    }
  }

  override fun createExitAnimator(panelView: View): Animator {
    return AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
      )
      addListener(AnimatorEndListener(panelView))
      // Exit runs 600 ms, twice the normal entry time.
      duration = 600
    }
  }

  override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)
    val footerAccept: TextView? = view.findViewById(R.id.pesdk_footer_accept)
    val footerCancel: TextView? = view.findViewById(R.id.pesdk_footer_cancel)

    val trimSlider: TrimSlider? = view.findViewById(R.id.pesdk_trim)

    // A missing trim slider is tolerated because the lookup is nullable; when present, its theme
    // reader gets attribute 1 set to true.
    trimSlider?.apply {
      themeReader.setAttribute(1, true)
    }

  }

  /**
   * Overridden with an empty body so nothing runs after detaching.
   */
  override fun onDetached() {}

  override fun onDetachPrevented(acceptClicked: Boolean?) {
    super.onDetachPrevented(acceptClicked)
    // Base handling runs first, then the menu is told to close.
    stateHandler.getStateModel(UiStateMenu::class).onCloseClicked()
  }

  override fun onAttached(context: Context, panelView: View) {

    // If the layout lacks the list view, no adapter is set and quickOptionList stays
    // uninitialized.
    panelView.findViewById<HorizontalListView?>(R.id.pesdk_horizontal_list_view)?.apply {
      quickOptionList = uiConfigComposition.quickOptionList
      adapter = ItemListAdapter().apply {
        setItems(quickOptionList)
        // Clicks on quick options go to a SwitchingCallback bound to this panel with the argument
        // 2.
        itemClickListener = SwitchingCallback(this@VideoCompositionToolPanel, 2)
      }
    }
  }

  // The panel can't be left while the composition is empty and no video source is loaded
  override fun canDetach(): Boolean {
    val settings = videoCompositionSettings
    // The read lock covers every access to parts and is released in finally even if a read throws.
    settings.lockRead()
    try {
      settings.parts
      // Traces: empty parts with an EMPTY source type gives false; empty parts with a null video
      // source gives true, since null differs from EMPTY; any part present gives true.
      return if (settings.parts.isEmpty()) {
        loadState.getVideoSource()?.sourceType != VideoSource.SOURCE_TYPE.EMPTY
      } else true
    } finally {
      settings.unlockRead()
    }
  }

}
