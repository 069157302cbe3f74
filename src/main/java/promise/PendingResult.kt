package promise

/**
 * The pending call result that pesdk utils' FunctionAdapter kinds 6/26 resolve or reject: the host
 * bridge's bridge.ResultCallback, which the callback is cast to under this name.
 */
typealias PendingResult = bridge.ResultCallback
