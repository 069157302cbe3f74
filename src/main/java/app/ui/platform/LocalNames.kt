package app.ui.platform

// Binding (README, "The Compose binding"): Compose UI's LocalDensity under the name that the canvas
// menu's placement (app.editor.ui.ComposableLambdaKt) reads it by.

val LocalDensity: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density>
    get() = androidx.compose.ui.platform.LocalDensity
