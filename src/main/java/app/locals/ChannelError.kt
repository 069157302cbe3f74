package app.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/** Binding (README, "The Compose binding"): a colour local's `provides`, the colour given as its value. */
object ChannelError {
    fun provides(color: ULong, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> = local provides Color(color)
}
