package app.compose.indicator

/** material3's SliderColors (IndicatorContentLambda). */
typealias SliderColors = androidx.compose.material3.SliderColors
