/*
 * Forwards each animation frame to one of four targets, chosen by kind. The target is cast to the
 * type that kind expects, and the animated value is written into it. If the target or value has
 * the wrong type, a ClassCastException is thrown on the first frame.
 */
package animation

import android.animation.ValueAnimator
import ly.img.android.acs.FocusRectView
import app.matrix.PooledMatrix
import ly.img.android.pesdk.backend.layer.FocusLayer
import ly.img.android.pesdk.backend.model.state.EditorShowState

class AnimatorUpdateHandler(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val scope = target as ScopeBase
                // Kind 0 needs a Float animated value and writes it straight into the paint alpha.
                scope.paint.alpha = animation.animatedValue as Float
            }
            1 -> {
                val focusRectView = target as FocusRectView
                focusRectView.setFocusColor(animation.animatedValue as Int)
            }
            2 -> {
                val focusLayer = target as FocusLayer
                // Anything other than a Float falls back to 0
                focusLayer.fadeFactor = (animation.animatedValue as? Float)?.toFloat() ?: 0.0f
                // The redraw is requested after the write so that the next frame draws the new
                // fade factor.
                focusLayer.postInvalidateUi()
            }
            else -> {
                // Kind 3 and any other unmatched kind replace the transform matrix, then dispatch
                // the transformation event so that listeners read the new matrix.
                val editorShowState = target as EditorShowState
                editorShowState.transformMatrix = animation.animatedValue as PooledMatrix
                editorShowState.dispatchEvent("EditorShowState.TRANSFORMATION", false)
            }
        }
    }
}
