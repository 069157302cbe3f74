package sliders

import android.view.View
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener
import ly.img.android.pesdk.ui.widgets.SeekSlider

/**
 * A slider's value-change listener over the view it belongs to: each value the slider moves to
 * redraws that view.
 */
class SliderValueListener(@JvmField val view: View) : OnSeekChangeListener {

  override fun onProgressChanged(slider: SeekSlider, value: Float) {
    view.invalidate()
  }
}
