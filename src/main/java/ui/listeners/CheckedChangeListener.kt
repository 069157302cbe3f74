/*
 * Routes a compound button's checked change to a handler chosen by id. Id 0 forwards the change to
 * a chip's listener. Any other id expands or collapses a camera preview panel with a bounce
 * animation, posts an open or close state string, and updates the activity from its current filter
 * state.
 */
package ui.listeners

import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.widget.CompoundButton
import app.adapters.P
import app.filter.FilterBase
import app.filter.PanelOpenState
import com.google.android.material.chip.Chip
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton
import ly.img.android.pesdk.ui.widgets.f_2

class CheckedChangeListener(
    private val delegate: KeyEvent.Callback,
    private val id: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (id) {
            // The change is forwarded only when A0 is non-null. The casts on the delegate and
            // button throw ClassCastException if the objects are of other types.
            0 -> (delegate as Chip).A0?.onCheckedChanged(buttonView, isChecked)
            else -> {
                val activity = delegate as CameraPreviewActivity
                buttonView as ExpandToggleButton
                if (isChecked) {
                    val expandView = activity.g1
                    if (expandView != null) {
                        // The panel is measured to get its full height, then set to height 1 and
                        // made visible. The animation grows it from there.
                        expandView.measure(-1, -2)
                        val measuredHeight = expandView.measuredHeight
                        expandView.setHeight(1)
                        expandView.visibility = View.VISIBLE
                        // f_2 gets the measured height with 0 when opening and 1 when closing.
                        // Both animations bounce for 500 ms.
                        val animation: Animation = f_2(expandView, measuredHeight, 0)
                        animation.interpolator = BounceInterpolator()
                        animation.duration = 500L
                        expandView.startAnimation(animation)
                    }
                    activity.P().c("CameraState.FILTER_PANEL_OPEN", false)
                } else {
                    // On close, the state string is posted before the animation starts. On open,
                    // it is posted after.
                    activity.P().c("CameraState.FILTER_PANEL_CLOSE", false)
                    val expandView = activity.g1
                    if (expandView != null) {
                        val measuredHeight = expandView.measuredHeight
                        val animation: Animation = f_2(expandView, measuredHeight, 1)
                        animation.interpolator = BounceInterpolator()
                        animation.duration = 500L
                        expandView.startAnimation(animation)
                    }
                }
                val state: FilterBase = activity.Q().D()
                // T receives true only when the button is checked and the current filter state is
                // a PanelOpenState. Unchecking always passes false.
                activity.T(state is PanelOpenState && isChecked)
            }
        }
    }
}
