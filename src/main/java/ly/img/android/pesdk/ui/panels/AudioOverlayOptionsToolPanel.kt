/*
 * Shows the settings of an audio overlay that is already set: a quick option list from
 * UiConfigAudio, a title and artist line, and a volume slider tied to AudioOverlaySettings. When
 * no overlay is set, createShowAnimator hides the panel view and onAttached pushes the audio
 * gallery tool instead. The panel cannot be cancelled, and canDetach lets it go only while the
 * composition has parts or the loaded source is not empty. When detaching is blocked,
 * onDetachPrevented closes the panel through UiStateMenu.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.ui.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.editor.actions.TaskRunnable
import app.dispatch.SwitchingCallback as AudioOptionClickListener
import app.settings.StateHandler
import sliders.SliderValueListener
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigAudio
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.AnimatorEndListener
import license.ToolFeature

class AudioOverlayOptionsToolPanel @Keep constructor(stateHandler: StateHandler) :
  AbstractToolPanel(stateHandler) {

  val compositionSettings = stateHandler.getStateModel(VideoCompositionSettings::class)
  val audioOverlaySettings = stateHandler.getStateModel(AudioOverlaySettings::class)
  val videoState = stateHandler.getStateModel(VideoState::class)
  val menuState = stateHandler.getStateModel(UiStateMenu::class)
  val loadState = stateHandler.getStateModel(LoadState::class)
  val audioConfig = stateHandler.getStateModel(UiConfigAudio::class)
  val optionAdapter = ItemListAdapter()

  var infoView: TextView? = null

  override fun feature() = ToolFeature.AUDIO
  override fun getLayoutResource(): Int = R.layout.imgly_panel_audio_option_tool

  override fun isCancelable() = false

  override fun getHistorySettings(): Array<Class<*>> = arrayOf()

  /**
   * The read lock covers the parts check and is released in finally, even on return or throw. With
   * no parts and an EMPTY source the result is false; a null videoSource compares unequal to EMPTY
   * and gives true.
   */
  override fun canDetach(): Boolean {
    compositionSettings.lockRead()
    try {
      return compositionSettings.parts.isNotEmpty() || loadState.videoSource?.sourceType != VideoSource.SOURCE_TYPE.EMPTY
    } finally {
      compositionSettings.unlockRead()
    }
  }

  /**
   * Fades from the current alpha rather than from 1, so a view at 0.5 fades 0.5 to 0 over 600 ms.
   */
  override fun createExitAnimator(view: View): Animator {
    val animatorSet = AnimatorSet()
    with(animatorSet) {
      playTogether(
        ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f),
        ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
      )
      addListener(AnimatorEndListener(view))
      duration = 600
    }
    return animatorSet
  }

  override fun createShowAnimator(panelView: View): Animator {
    // Visibility is set before the animator is built, so without an overlay the panel stays GONE
    // while it animates.
    panelView.visibility =
      if (audioOverlaySettings.audioOverlay == null) View.GONE else View.VISIBLE

    val animatorSet = AnimatorSet()
    with(animatorSet) {
      playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
      )
      addListener(AnimatorEndListener(panelView))
      duration = 300
    }
    return animatorSet
  }

  override fun onAttached(context: Context, panelView: View) {
    panelView.apply {
      findViewById<HorizontalListView>(R.id.horizontalListView)?.also {
        val itemListState = audioConfig.quickOptionList
        optionAdapter.apply {
          setItems(itemListState)
          itemClickListener = AudioOptionClickListener(this@AudioOverlayOptionsToolPanel, 0)
        }

        it.adapter = optionAdapter
      }
    }

    // Without an audio overlay, open the gallery to pick one
    if (audioOverlaySettings.audioOverlay == null) {
      menuState.pushToolById("imgly_tool_audio_gallery")
    }
  }

  override fun onDetachPrevented(forVideoChange: Boolean?) {
    super.onDetachPrevented(forVideoChange)
    stateHandler.getStateModel(UiStateMenu::class).onCloseClicked()
  }

  override fun onDetached() {

  }

  override fun preAttach(context: Context, view: View) {
    super.preAttach(context, view)
    // The text is cleared first, so nothing stale shows when there is no overlay.
    infoView = view.findViewById(R.id.info)
    infoView?.text = ""

    infoView?.let { textView ->
      audioOverlaySettings.apply {
        val fetchTitle = audioOverlay?.fetchTitle()
        val fetchArtist = audioOverlay?.fetchArtist()
        // Empty title or artist strings are passed as null, and the runnable is run at once on the
        // calling thread.
        val runnable = TaskRunnable(
          if (fetchTitle.isNullOrEmpty()) null else fetchTitle,
          if (fetchArtist.isNullOrEmpty()) null else fetchArtist,
          textView,
          1)
        runnable.run()
      }
    }

    val slider = view.findViewById<SeekSlider>(R.id.vol_slider)

    slider?.also {
      it.valueChangeListener = SliderValueListener(view)
    }

    // The slider covers -1 to +1, snaps to 0 and starts from the stored audioLevelValue; seek
    // events go to AudioOverlaySliderListener with this panel.
    slider?.apply {
      min = -1.0f
      max = +1.0f
      snapValue = 0.0f
      neutralStartPoint = 0f
      value = audioOverlaySettings.audioLevelValue
      setOnSeekBarChangeListener(AudioOverlaySliderListener(this@AudioOverlayOptionsToolPanel))
    }
  }
}
