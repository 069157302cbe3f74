package d1

// Binding (README, "The Compose binding"): Compose UI's MeasurePolicy under d1.H_2.

typealias H_2 = androidx.compose.ui.layout.MeasurePolicy

/** Compose UI's SubcomposeLayoutState (ComposeContentLambda's kinds 0 and 19: the prefetcher's). */
typealias i0_2 = androidx.compose.ui.layout.SubcomposeLayoutState
