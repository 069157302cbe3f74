package app.mapping

// Binding (README, "The Compose binding"): the editor's message host (EditorSetupJob's scrollState,
// EditorEventCollector's messageBus, ShowMessageEffect's snackbarHostState) is material3's SnackbarHostState.
typealias ScrollState = androidx.compose.material3.SnackbarHostState
