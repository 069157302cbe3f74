package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

// Binding (README, "The Compose binding"): StateFlow.collectAsState() in its default context as the
// picker's content calls it in compiled form, the flow and the composer passed (app/ui2/ContentLambda).
fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = app.ui.compose.ComposeRuntime.collectAsState(flow, composer)
