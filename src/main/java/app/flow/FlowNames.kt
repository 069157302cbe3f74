package app.flow

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

// Binding (README, "Library names"): kotlinx.coroutines' sharing names under app.flow.
// UiStateFlow is a StateFlow (a flow shared with stateIn); SamplingPolicy(stopTimeout,
// replayExpiration) is SharingStarted.WhileSubscribed with those milliseconds.

typealias UiStateFlow = StateFlow<Any?>

@Suppress("FunctionName")
fun SamplingPolicy(stopTimeoutMillis: Long, replayExpirationMillis: Long): SharingStarted =
    SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
