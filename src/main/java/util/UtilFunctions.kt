package util

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** The asset screens' panel helpers. */
object UtilFunctions {
    /**
     * A panel's scrolling column (AdjustmentOptions' sliders, SettingsList's content): vertical
     * scrolling with a scroll state remembered where the modifier is used.
     */
    @JvmStatic
    fun scrollModifier(): Modifier = Modifier.composed { verticalScroll(rememberScrollState()) }
}
