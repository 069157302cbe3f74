package runtime

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

// Binding (README, "The Compose binding"): Compose runtime's states and snapshotFlow.

object SnapshotFlows {
    @JvmStatic
    fun snapshotFlow(block: () -> Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(block)
}
