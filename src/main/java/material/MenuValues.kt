package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

// The menu's values as app.ui.compose4.ContentLambda reads them (kinds 7-11 and 17): the menu
// column's vertical padding, a menu row's minimum height, gap and padding (material3's menu sizes,
// in dp), the theme colours' local.

object MaterialDimens {
    /** The menu column's vertical padding (dp). */
    @JvmField
    val verticalPadding: Float = 8f
}

object RowDefaults {
    /** A menu row's minimum height (dp). */
    @JvmField
    val minHeight: Float = 48f

    /** The gap between a menu row's slots (dp). */
    @JvmField
    val spacing: Float = 12f
}

object Decorations {
    /** A menu row's padding: 12 dp at its sides. */
    @JvmField
    val surface: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
}

/** The data that a slot's content is composed on, handed on as it is (the content reads no member of it here). */
typealias SlotData = Any

object ThemeLocals {
    /** The app's theme colours (theme.ThemeColors), provided around a themed content. */
    @JvmField
    val local: ProvidableCompositionLocal<theme.ThemeColors> = staticCompositionLocalOf { theme.ThemeColors }
}
