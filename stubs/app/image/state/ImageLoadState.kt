// Stand-in for Coil's AsyncImagePainter.State (coil-compose is not served; its ErrorResult is coil-base's): the states of an image
// request as the image composable shows them, each with the painter drawn in that state.
package app.image.state

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult

sealed class ImageLoadState {
    abstract val painter: Painter?
}

/** No request yet. */
object EmptyState : ImageLoadState() {
    override val painter: Painter? get() = null
}

class LoadingState(override val painter: Painter?) : ImageLoadState()

class SuccessState(override val painter: Painter, val result: Any?) : ImageLoadState()

class ErrorState(override val painter: Painter?, val result: ErrorResult) : ImageLoadState()
