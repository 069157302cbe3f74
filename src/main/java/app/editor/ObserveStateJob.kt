/*
 * Turns scene events into a flow through SceneEventsProducer and passes each event to a
 * SceneChangeHandler for the controller. The producer starts only when collect runs, and it stops
 * when that collection is cancelled.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import sceneevents.SceneEventsProducer

class ObserveStateJob(
        private val owner: EditorController,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(coroutineScope: CoroutineScope) {
            val scene = owner.engine.scene
            val changes = callbackFlow(SceneEventsProducer(scene, null, scene))
            val handled = changes.onEach(SceneChangeHandler(owner))
            // Collecting is what drives onEach; nothing is handled until this call.
            handled.collect()
        }
    }
