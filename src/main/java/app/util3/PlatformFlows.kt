package app.util3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList

/** kotlinx flow's toList(destination), under the name that ThumbnailResolver collects a flow by. */
object PlatformFlows {
    suspend fun <T> collectToListSuspend(flow: Flow<T>, destination: MutableList<T>): List<T> = flow.toList(destination)
}
