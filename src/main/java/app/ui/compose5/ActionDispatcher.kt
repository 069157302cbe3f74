/*
 * Acts as a zero-argument function whose behavior is picked by the integer kind, casting the two
 * captured values to the types that kind expects. Kinds 0, 12 and 14 return a Boolean through
 * evaluate, kind 4 returns an offset or null, and every other kind runs a side effect in perform
 * and returns Unit. Only the three constructor values are kept, so each call reads current state
 * afresh.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose5

import action.FetchEvent
import androidx.activity.result.ActivityResultLauncher
import app.assets.model.LibraryCategory
import app.assets.model.LibraryItem
import app.assets.panel.LibraryPanelState
import app.assets.selection.CategorySelection
import app.assets.source.AssetSourceInfo
import app.audio.AudioBuffer
import app.editor.DashOption
import app.editor.DockOption
import app.editor.EditorAction2
import app.editor.EditorController
import app.editor.ui.CanvasMenuButton
import app.editor.ui.CanvasMenuScope
import app.editor.ui.DockButton
import app.editor.ui.DockScope
import app.editor.ui.InspectorBarButton
import app.editor.ui.InspectorButtonItem
import app.geometry.OffsetValue
import app.layout.tracking.LayoutTracker
import app.lists.ListItem
import app.lists.ListLayout
import app.lists.ListScrollState
import app.math.toRect
import app.paging.LoaderState
import app.timeline.TimelineController
import app.ui.progress.ProgressState
import app.ui.selection.SelectionState
import app.upload.asset.TypedAsset
import app.upload.source.FileUploadSource
import com.bumptech.glide.toOffsetValue
import ui.components.FilledSlot

// Runs one of several actions, chosen by [kind], on the two captured values.
public class ActionDispatcher(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // evaluate switches on kind again; kind 14 reaches its final branch, which compares
        // primary with the current selection.
        0, 14 -> evaluate()
        12 -> evaluate()
        4 -> {
            // Kind 4 returns primary when it is non-null; otherwise it converts the tracker's
            // current layout bounds, and yields null when there is no layout.
            val offset = primary as OffsetValue?
            offset ?: (secondary as LayoutTracker).currentLayout()?.let { layout ->
                toOffsetValue(toRect(layout.bounds()))
            }
        }
        else -> {
            // Any kind not matched above, including values perform does not list by number, ends
            // in one of perform's branches.
            this.perform()
            Unit
        }
    }

    private fun evaluate(): Boolean = when (kind) {
        0 -> {
            val page = primary as PageModel
            // Kind 0 is true only when a block is selected and its id equals the page's id.
            val current = (secondary as TimelineController).getSelectedBlock()
            current != null && page.id == current.id
        }
        12 -> {
            // true when more pages exist and the last visible item is within six of the end
            var nearEnd = false
            if ((primary as LoaderState).pagination.hasMore) {
                val listState = secondary as ListScrollState
                val lastVisible = (listState.layout.value as ListLayout).visibleItems().lastOrNull() as ListItem?
                if ((lastVisible?.index ?: -9) >= (listState.layout.value as ListLayout).totalCount() - 6) {
                    nearEnd = true
                }
            }
            nearEnd
        }
        else -> primary == (secondary as SelectionState).selected.value
    }

    private fun perform() {
        when (kind) {
            1 -> {
                // Kind 1 resolves the category for the panel's selected key and hands it to the
                // callback wrapped in CategorySelection and TypedAsset.
                val panel = secondary as LibraryPanelState
                (primary as (Any?) -> Unit).invoke(
                    TypedAsset(
                        CategorySelection(panel.config().resolveCategory.invoke(panel.selectedKey()) as LibraryCategory)
                    )
                )
            }
            2 -> {
                // Kind 2 passes each action to the handler in iteration order; an empty list does
                // nothing.
                val actions = (primary as DockOption).actions as Iterable<EditorAction2>
                val handler = secondary as (Any?) -> Unit
                actions.forEach { handler.invoke(it) }
            }
            else -> when (kind) {
                // Kind 8 calls the button's onClick with the item; kinds 7 and 6 below do the same
                // with their scopes.
                8 -> (primary as InspectorBarButton).onClick.invoke(secondary as InspectorButtonItem)
                13 -> (primary as (Any?) -> Unit).invoke((secondary as FilledSlot).content)
                else -> when (kind) {
                    5 -> {
                        val progress = primary as ProgressState
                        // Kind 5 runs the optional action only while progress is not busy, and
                        // skips a null action.
                        if (!(progress.busy.value as Boolean)) {
                            val action = secondary as (() -> Unit)?
                            action?.invoke()
                        }
                    }
                    10 -> (primary as (Any?) -> Unit).invoke(FetchEvent(secondary as LibraryCategory))
                    11 -> (primary as ActivityResultLauncher<Any?>)
                        .launch((secondary as FileUploadSource).input)
                    7 -> (primary as DockButton)
                        .onClick.invoke(secondary as DockScope)
                    3 -> {
                        // Kind 3 sends a DashOption built from the buffer's playback, using
                        // Float.MAX_VALUE when elapsed time is null.
                        val buffer = secondary as AudioBuffer
                        (primary as EditorController).dispatchEvent(
                            DashOption(
                                elapsedMs = buffer.playback.elapsedMs() ?: Float.MAX_VALUE,
                                pausedProbeRef = buffer.playback.pausedProbeRef(),
                            )
                        )
                    }
                    9 -> (primary as (Any?) -> Unit).invoke(secondary as LibraryItem)
                    6 -> (primary as CanvasMenuButton)
                        .onClick.invoke(secondary as CanvasMenuScope)
                    else -> (primary as (Any?) -> Unit)
                        .invoke(
                            TypedAsset((secondary as AssetSourceInfo).source)
                        )
                }
            }
        }
    }
}
