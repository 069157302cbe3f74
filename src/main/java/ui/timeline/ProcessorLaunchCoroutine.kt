/*
 * Gesture-scope job that starts drag detection: the converter and the controller are each wrapped
 * in an action object, and both go into one DragGestureBlock that GestureUtils.detect runs in the
 * given scope.
 */
package ui.timeline

import app.drag.DragGestureBlock
import app.gestures.GestureUtils
import app.input.GestureScope
import app.timeline.ActionLambda
import app.timeline.PixelTimeConverter
import app.timeline.TimelineController
import ly.img.android.pesdk.utils.M_2

class ProcessorLaunchCoroutine(
    val converter: PixelTimeConverter,
    val controller: TimelineController,
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val converterAction = M_2(converter, 9)
        val controllerAction = ActionLambda(controller, 3)
        GestureUtils.detect(scope, DragGestureBlock(converterAction, controllerAction, null))
    }
}
