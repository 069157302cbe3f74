package app.settings

/**
 * The settings or state of the type that the caller expects, as [StateHandler.getStateModel] finds
 * it; for lazy lookups such as `val videoState: VideoState by lazy { stateHandler.requestStateRemember() }`.
 */
inline fun <reified T : SettingsObject> StateHandler.requestStateRemember(): T = getStateModel(T::class.java)
