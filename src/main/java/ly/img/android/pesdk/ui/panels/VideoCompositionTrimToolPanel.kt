/*
 * Bottom panel for trimming a single video inside a composition, built from the
 * pesdk_fragment_tool_panel_composition_trim layout. Before attaching it hands VideoState's
 * selected video to the trim slider, and on detach it clears that selection. The quick option list
 * is filled from UiConfigComposition's trim-view options, and clicks go through a
 * SwitchingCallback. It slides and fades in over 300 ms and out over 600 ms, and it cannot be
 * cancelled.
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

class VideoCompositionTrimToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
  /**
   * Returns an empty array rather than null, so no settings are tracked for history.
   */
  override fun getHistorySettings(): Array<out Class<*>> = arrayOf()

  override fun getLayoutResource(): Int = R.layout.pesdk_fragment_tool_panel_composition_trim

  /**
   * Exposed as plain Java fields through JvmField.
   */
  @JvmField val videoCompositionSettings = stateHandler.getStateModel(VideoCompositionSettings::class)
  private val trimSettings = stateHandler.getStateModel(TrimSettings::class)
  @JvmField val videoState = stateHandler.getStateModel(VideoState::class)
  @JvmField val uiStateMenu = stateHandler.getStateModel(UiStateMenu::class)
  private val uiConfigComposition = stateHandler.getStateModel(UiConfigComposition::class)

  /**
   * Assigned only in onAttached when the list view exists.
   */
  private lateinit var quickListAdapter: ItemListAdapter

  override fun feature(): ToolFeature = ToolFeature.TRIM
  override fun isCancelable(): Boolean = false

  override fun createShowAnimator(panelView: View): Animator {
    return AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
      )
      addListener(AnimatorEndListener(panelView))
      // Fixed 300 ms, with no shortcut for an initial tool as in the composition panel.
      duration = 300
    }
  }

  override fun createExitAnimator(panelView: View): Animator {
    return AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
      )
      addListener(AnimatorEndListener(panelView))
      duration = 600
    }
  }

  override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)

    // Nullable lookup: when the layout has a trim slider, attribute 1 of its theme reader is set
    // to true.
    val trimSlider: TrimSlider? = view.findViewById<TrimSlider?>(R.id.pesdk_trim)?.apply {
      themeReader.setAttribute(1, true)
    }

    trimSlider?.apply {
      // The slider takes whatever video is selected in VideoState when the panel is about to
      // attach.
      selectedVideo = videoState.selectedVideo
    }

    val footerAccept: TextView? = view.findViewById(R.id.pesdk_footer_accept)
    val footerCancel: TextView? = view.findViewById(R.id.pesdk_footer_cancel)

  }

  override fun onDetach() {
    // The selection is cleared before the base detach logic runs.
    videoState.selectedVideo = null
    super.onDetach()
  }

  override fun onDetached() {}

  override fun onAttached(context: Context, panelView: View) {

    panelView.findViewById<HorizontalListView?>(R.id.pesdk_horizontal_list_view)?.apply {
      quickListAdapter = ItemListAdapter().apply {
        setItems(uiConfigComposition.quickOptionListTrimView)
        // Clicks on trim-view quick options go to a SwitchingCallback bound to this panel with the
        // argument 3.
        itemClickListener = SwitchingCallback(this@VideoCompositionTrimToolPanel, 3)
      }
      // The adapter is fully configured before it is attached to the list, and it is also kept in
      // quickListAdapter.
      adapter = quickListAdapter
    }
  }

}
