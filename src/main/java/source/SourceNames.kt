package source

/** Binding: what the engine canvas hands the engine's start as its saved-state owner (EngineInstance.startEngine's third argument). */
typealias SourceRef = androidx.savedstate.SavedStateRegistryOwner
