package app.compose.indicator

import androidx.compose.ui.unit.dp

/** The indicator slider's measures: the size of its thumb. */
object IndicatorSlider {
    val indicatorSize = 20.dp
}
