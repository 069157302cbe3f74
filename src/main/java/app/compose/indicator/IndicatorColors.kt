package app.compose.indicator

import androidx.compose.ui.graphics.Color

/** An indicator's colour in each of its states (IndicatorColorLambda: disabled wins over checked, checked over hovered). */
class IndicatorColors(val normal: Color, val hovered: Color, val checked: Color, val disabled: Color)

/** A selectable surface's container, content and border colours, each plain, checked and disabled (ColorStateLambda animates them). */
class SettingsSurfaceColors(
    val container: Color,
    val content: Color,
    val border: Color,
    val checkedContainer: Color,
    val checkedContent: Color,
    val checkedBorder: Color,
    val disabledContainer: Color,
    val disabledContent: Color,
    val disabledBorder: Color,
)
