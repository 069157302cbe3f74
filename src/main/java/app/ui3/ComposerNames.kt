package app.ui3

// Binding (README, "The Compose binding"): the asset library's compiled composables call the
// composer's skipping property as skipping().
internal operator fun Boolean.invoke(): Boolean = this
