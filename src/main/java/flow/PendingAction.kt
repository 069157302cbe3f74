package flow

/**
 * An action that the asset library asks its screen to run (app.asset.DispatchCoroutine): [mode] says
 * which, [onResult] takes what it gives (a picked or captured file), [onFinish] runs when it is done.
 */
data class PendingAction(val onResult: (Any?) -> Any?, val onFinish: Function0<*>, val mode: Int)
