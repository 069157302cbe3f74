/*
 * Suspending block that collects every event from holder.events() into a SaveState writing to
 * target, and stays suspended for as long as that collection runs.
 */
package app.swipe

import app.coroutine2.CoroutineScope
import app.interaction.InteractionHolder
import app.interaction.events
import app.snapshot.SnapshotList

class LoadAndCollect(
    val holder: InteractionHolder,
    val target: SnapshotList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = holder.events()
        val collector = SaveState(target, 0)
        flow.collect(collector)
    }
}
