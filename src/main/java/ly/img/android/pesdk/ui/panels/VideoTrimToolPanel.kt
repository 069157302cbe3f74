/*
 * Provides the trim tool panel: it reads video and trim state, lists TrimSettings as its history
 * settings, looks up its trim views on attach and slides itself in and out over 300 ms. The show
 * animation drops to zero duration when the editor opened directly on this tool.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.Keep
import license.ToolFeature
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.AnimatorEndListener
import app.settings.StateHandler

open class VideoTrimToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
  val videoState = stateHandler.getStateModel(VideoState::class.java)
  /**
   * The settings instance of the current edit session
   */
  private val trimSettings = stateHandler.getStateModel(TrimSettings::class.java)

  override fun feature() = ToolFeature.TRIM

  /**
   * TrimSettings is the only class returned, unlike the video library panel, which returns none.
   */
  override fun getHistorySettings() = arrayOf<Class<out Settings<*>>>(TrimSettings::class.java)

  override fun onAttached(context: Context, panelView: View) {

    val trimStartTime: TextView? = panelView.findViewById(R.id.pesdk_fragment_trim_trim_start_time)
    val trimEndTime: TextView? = panelView.findViewById(R.id.pesdk_fragment_trim_trim_end_time)
    // Each findViewById result is nullable, so a layout without one of these ids leaves that value
    // null instead of throwing.
    val trimSlider: TrimSlider? = panelView.findViewById(R.id.pesdk_fragment_trim_trim_slider)
    val audioTrackMuteToggle: ToggleButton? = panelView.findViewById(R.id.pesdk_fragment_trim_audio_toggle)
    audioTrackMuteToggle?.setOnClickListener {
    }
  }

  override fun onDetached() {
  }

  /**
   * The panel fades out while sliding down by its own height, so it ends fully below its starting
   * position.
   */
  override fun createExitAnimator(panelView: View) =
      AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
        )
        addListener(AnimatorEndListener(panelView))
        duration = 300L
      }

  override fun createShowAnimator(panelView: View): Animator {

    // No show animation when the editor was opened directly with this tool
    val override = stateHandler[UiStateMenu::class].initialToolId == "imgly_tool_trim"

    return AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
      )
      addListener(AnimatorEndListener(panelView))
      // A zero duration still runs the same animator and end listener but applies the end values
      // at once.
      duration = if (override) 0L else 300L
    }
  }

  override fun getLayoutResource() = R.layout.pesdk_fragment_trim
}
