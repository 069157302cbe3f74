package theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** Binding (README, "The Compose binding"): Material's content-colour local under the name [COLOR]. */
object ContentLocals {
    @JvmField
    val COLOR: ProvidableCompositionLocal<Color> = LocalContentColor
}
