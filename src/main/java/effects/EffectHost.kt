package effects

// Binding (README, "The Compose binding"): EditorSetupJob's settings, the activity that
// EditorEventCollector's messages read their text from, is AndroidX's ComponentActivity.
typealias EffectHost = androidx.activity.ComponentActivity
