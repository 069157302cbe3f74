package app.ui.compose

/** Binding (README, "The Compose binding"): material3's SliderState, as sliders.SliderState binds it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias SliderState = androidx.compose.material3.SliderState
