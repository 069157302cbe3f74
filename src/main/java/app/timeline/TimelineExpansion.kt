package app.timeline

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether the timeline shows expanded (it starts collapsed); ActionLambda kind 2 toggles it. */
class TimelineExpansion {
    val expanded: MutableState<Boolean> = mutableStateOf(false)

    fun expand() {
        expanded.value = true
    }

    fun collapse() {
        expanded.value = false
    }
}
