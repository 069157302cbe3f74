/*
 * Panel that picks an overlay asset, its blend mode and its intensity. onAttached fills two
 * horizontal lists from UiConfigOverlay, preselecting the items that match OverlaySettings'
 * current asset and blend mode. It also sets up a 0 to 1 slider bound to the settings' intensity.
 * The slider and the options view are shown only while the overlay asset is not
 * OverlayConfig.NONE, each through its own AnimatorSet that is cancelled before a new one starts.
 * Slider moves write the intensity straight into OverlaySettings, and the update task calls
 * refresh whenever it notifies its listeners.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.s_2
import app.sticker.config.OverlayConfig
import ly.img.android.pesdk.ui.panels.item.BlendModeItem
import ly.img.android.pesdk.ui.panels.item.OverlayItem
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekBarChangeListener
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.AnimatorEndListener
import app.settings.StateHandler
import tasks.UpdateTask
import tasks.listeners

open class OverlayToolPanel @Keep constructor(stateHandler: StateHandler) :
  AbstractToolPanel(stateHandler), SeekBarChangeListener {

  @JvmField val assetConfig: AssetConfig = stateHandler.get(AssetConfig::class)
  @JvmField val overlaySettings: OverlaySettings = stateHandler.get(OverlaySettings::class)
  @JvmField val uiConfigOverlay: UiConfigOverlay = stateHandler.get(UiConfigOverlay::class)

  /**
   * Each time this task notifies its listeners, the panel runs refresh().
   */
  private val updateTask = UpdateTask(null).also {
    it.listeners.add { refresh() }
  }

  /** The refresh trigger, as the click handler (OverlayItemClickListener) names it. */
  @JvmField val stateSubscription: UpdateTask = updateTask

  private var optionsView: View? = null
  @JvmField var seekSlider: SeekSlider? = null
  @JvmField var overlayListView: HorizontalListView? = null
  @JvmField var blendModeListView: HorizontalListView? = null

  private var overlayAdapter: ItemListAdapter? = null
  @JvmField var blendModeAdapter: ItemListAdapter? = null

  /**
   * Kept so that a new visibility change can cancel the running one. The next animation starts
   * from the view's current alpha and translation, so reversing midway does not jump.
   */
  private var optionsAnimator: AnimatorSet? = null
  private var sliderAnimator: AnimatorSet? = null

  final override fun onAttached(context: Context, panelView: View) {
    optionsView = panelView.findViewById(R.id.optionsView)
    seekSlider = panelView.findViewById(R.id.seekSlider)
    overlayListView = panelView.findViewById(R.id.optionList)
    blendModeListView = panelView.findViewById(R.id.blendModeOptionsList)

    overlayAdapter = ItemListAdapter().apply {
      setItems(uiConfigOverlay.presetItems)
      // Both lists use the same listener class, which gets this panel; the two differ only in the
      // second argument, 0 here and 1 for the blend mode list.
      itemClickListener = OverlayItemClickListener(this@OverlayToolPanel, 0)
      selectedItem = uiConfigOverlay.presetItems.findItem(
          overlaySettings.overlayAsset.id, false
      )
    }
    blendModeAdapter = ItemListAdapter().apply {
      setItems(uiConfigOverlay.blendModeItems)
      itemClickListener = OverlayItemClickListener(this@OverlayToolPanel, 1)
      // Every item in the list is cast to BlendModeItem; if no item's blend mode equals the
      // settings' mode, the selection is null.
      selectedItem = uiConfigOverlay.blendModeItems.find {
        (it as BlendModeItem).blendMode == overlaySettings.blendMode
      } as BlendModeItem?
    }

    overlayListView?.let {
      val adapter = overlayAdapter
      if (adapter != null) {
        it.adapter = adapter
        // Scrolls to the preselected item so it is visible when the panel opens.
        it.smoothScrollToPosition(adapter.selectedPosition)
      }
    }

    blendModeListView?.let {
      val adapter = blendModeAdapter
      if (adapter != null) {
        it.adapter = adapter
        it.smoothScrollToPosition(adapter.selectedPosition)
        // Stops parent views from intercepting touches on the blend mode list so they do not take
        // over its horizontal scrolling. Returning false lets the list still handle the event
        // itself.
        it.setOnTouchListener { view, _ ->
          view.parent?.requestDisallowInterceptTouchEvent(true)
          false
        }
      }
    }

    seekSlider?.let {
      it.min = 0f
      it.max = 1f
      // With a range of 0 to 1 and 255 steps, each step changes the intensity by about 0.0039.
      it.setSteps(255)
      it.setValue(overlaySettings.intensity)
      it.setOnSeekBarChangeListener(this)
      // Starts the slider pushed down by its own height, the hidden position that
      // animateSliderVisibility slides it back from.
      it.translationY = it.height.toFloat()
    }

    // Both views are shown only when an overlay asset other than NONE is set; the options view
    // animates here without the start delay.
    animateSliderVisibility(OverlayConfig.NONE != overlaySettings.overlayAsset)
    animateViewVisibility(OverlayConfig.NONE != overlaySettings.overlayAsset, false)
  }

  final override fun getHistorySettings(): Array<Class<out Settings<*>>> {
    return arrayOf(OverlaySettings::class.java)
  }

  final override fun getLayoutResource(): Int {
    return R.layout.imgly_panel_tool_overlay
  }

  fun animateViewVisibility(isVisible: Boolean, withDelay: Boolean) {
    val optionsView = optionsView ?: return
    optionsAnimator?.cancel()
    val optionsAnimator = AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(
              optionsView, "alpha", optionsView.alpha, if (isVisible) 1.0f else 0f
          ),
          ObjectAnimator.ofFloat(
              optionsView,
              "translationY",
              optionsView.translationY,
              if (isVisible.not()) optionsView.height.toFloat() else 0f
          )
      )
      addListener(s_2(arrayOf(optionsView), 2))

      // The 300 ms start delay applies only when withDelay is true; this panel's own call in
      // onAttached passes false.
      if (withDelay) {
        startDelay = 300
      }

      start()
    }

    this.optionsAnimator = optionsAnimator
  }

  final override fun onProgressChanged(bar: SeekSlider, progress: Float) {
    overlaySettings.intensity = progress
    // The preview is marked dirty so that it redraws with the new intensity while the slider
    // moves.
    overlaySettings.dispatchEvent("LayerListSettings.PREVIEW_DIRTY", false)
  }

  /**
   * Fades and slides the slider in or out from wherever it currently is, and passes a value to
   * updateStageOverlapping before starting.
   */
  fun animateSliderVisibility(isVisible: Boolean) {
    val slider = seekSlider ?: return
    sliderAnimator?.cancel()

    val sliderAnimator = AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(
              slider, "alpha", slider.alpha, if (isVisible) 1f else 0f
          ),
          ObjectAnimator.ofFloat(
              slider,
              "translationY",
              slider.translationY,
              if (isVisible.not()) slider.height.toFloat() else 0f
          )
      )

      if (isVisible) {
        val screenPosition = IntArray(2)
        slider.getLocationOnScreen(screenPosition)
        val targetY = screenPosition[1]
        // The slider's on-screen top minus its current translation gives its resting top. For
        // example, a slider at screen y 1700 that is translated down 120 px yields 1580.
        val color = (targetY - slider.translationY).toInt()
        updateStageOverlapping(color)
      } else {
        // When the slider hides, -1 is passed instead of a position.
        updateStageOverlapping(-1)
      }

      addListener(s_2(arrayOf<View>(slider), 2))
      start()
    }

    this.sliderAnimator = sliderAnimator
  }

  final override fun onStartTrackingTouch(bar: SeekSlider) {

  }

  final override fun onDetached() {

  }

  final override fun createShowAnimator(panelView: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(
            panelView,
            "translationY",
            (overlayListView ?: panelView).height.toFloat(),
            0f
        )
    )
    set.addListener(AnimatorEndListener(panelView))
    // The panel appears at once when it is the editor's initial tool ("imgly_tool_overlay") and
    // otherwise animates over 300 ms.
    set.setDuration(
        if (stateHandler.get(UiStateMenu::class).initialToolId == "imgly_tool_overlay") 0L else 300L
    )
    return set
  }

  /**
   * Mirrors the show animation: fades out and slides down by the overlay list's height, or by the
   * panel's height when the list is missing.
   */
  final override fun createExitAnimator(panelView: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(
            panelView,
            "translationY",
            0f,
            (overlayListView ?: panelView).height.toFloat()
        )
    )
    set.addListener(AnimatorEndListener(panelView))
    set.setDuration(300L)
    return set
  }
}
