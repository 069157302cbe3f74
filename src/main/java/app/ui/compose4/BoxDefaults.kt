package app.ui.compose4

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's column scope and padding modifier
// under the text buttons' names.

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

object BoxDefaults {
    /** Modifier.padding(all), the size in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
