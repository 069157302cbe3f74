package sliders

/** Binding (README, "The Compose binding"): material3's SliderState (its value). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias SliderState = androidx.compose.material3.SliderState
