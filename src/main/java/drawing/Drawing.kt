package drawing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import util.Helpers

// Binding (README, "The Compose binding"): foundation's Canvas in compiled form (util.Helpers.drawCanvas),
// under the asset library's name.

object Drawing {
    @JvmStatic
    fun canvas(modifier: Modifier?, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        Helpers.drawCanvas(modifier ?: Modifier, onDraw, composer, changed)
}
