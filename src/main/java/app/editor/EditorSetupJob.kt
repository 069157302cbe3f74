/*
 * Feeds the controller's UI events to an EditorEventCollector that receives the label callback, a
 * coroutine scope, the session and selection states, two sheet states, the scroll state and the
 * effect host. Events are handled one at a time, in the order they are emitted.
 */
package app.editor

import androidx.compose.runtime.MutableState
import app.mapping.ScrollState
import effects.EffectHost
import kotlinx.coroutines.CoroutineScope
import ui.sheet.SheetState

class EditorSetupJob(
        private val owner: EditorController,
        private val label: (Any?) -> Any?,
        private val scope: CoroutineScope,
        private val sessionState: MutableState<Any?>,
        private val selection: MutableState<Any?>,
        private val sheetState: SheetState,
        private val playbackSheetState: SheetState,
        private val scrollState: ScrollState,
        private val settings: EffectHost,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(coroutineScope: CoroutineScope) {
            // Returns only when the flow completes or the collecting coroutine is cancelled.
            owner.uiEventsFlow.collect(
                EditorEventCollector(
                    label,
                    scope,
                    sessionState,
                    selection,
                    sheetState,
                    playbackSheetState,
                    scrollState,
                    settings,
                )
            )
        }
    }
