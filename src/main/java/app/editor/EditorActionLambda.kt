/*
 * One function object serves many editor callbacks, choosing its behaviour by the kind number
 * fixed at construction and reading its three untyped fields as that kind needs. invoke casts the
 * argument and the fields per kind, so a wrong construction fails with ClassCastException only
 * when it is invoked. Kinds 3 and 9 go to onDisposableEffect, where 3 builds a registry disposable
 * and every other kind registers a lifecycle observer. Other kinds edit engine blocks, drive
 * scrolling, compute a sheet-relative offset, launch coroutines or pass work to the engine thread.
 */
package app.editor

import access.engine
import access.timeline
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import bounds.ContainerSize
import clips.ClipType
import disposables.ObserverDisposable
import effects.LifecycleEventCallback
import engineapi.BlockApi
import engineapi.EngineCallTask
import engineapi.ExportProgressTask
import engineapi.SetTrimOffsetTask
import entries.RegistryEntry
import itemevents.ItemEvent
import items.ItemType
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lazylist.ItemCountProvider
import lazylist.ListScroller
import lazylist.ScrollToIndexJob
import listitems.ListItems
import ly.img.engine.ExportVideoProgress
import registration.RegistryDisposable
import registry.ValueRegistry
import scope.ComposableContent
import scope.EditorScope
import scrolling.ScrollSettings
import selection.SelectionResult
import threading.EngineThread
import timing.TimelineDefaults
import ui.sheet.SheetOffsetState
import ui.sheet.SheetState

@Suppress("UNCHECKED_CAST")
class EditorActionLambda : (Any?) -> Any? {
        /**
         * Selects the branch in invoke and onDisposableEffect; in invoke, any value with no
         * branch, including 6, falls to the engine-thread branch.
         */
        private val kind: Int
        /**
         * state, owner and callback have no fixed type; each kind casts them to its own types, so
         * their meaning differs per branch.
         */
        private val state: Any?
        private val owner: Any?
        private val callback: Any?

        constructor(itemProvider: ListItems, scope: CoroutineScope, scroller: ListScroller) {
            // This constructor always yields kind 5, the bounds-checked scroll to an index.
            kind = 5
            state = itemProvider
            owner = scope
            callback = scroller
        }

        /**
         * Overload for a MutableState state; here callback comes before state, the reverse of the
         * next constructor.
         */
        constructor(owner: Any?, callback: Any?, state: MutableState<*>, kind: Int) {
            this.kind = kind
            this.owner = owner
            this.callback = callback
            this.state = state
        }

        constructor(owner: Any?, state: Any?, callback: Any?, kind: Int) {
            this.kind = kind
            this.owner = owner
            this.state = state
            this.callback = callback
        }

        /**
         * Kind 3 returns a disposable over the registry, the state key and the entry; every other
         * kind adds a LifecycleEventCallback to the owner's lifecycle and returns a disposable
         * holding the owner and that observer.
         */
        fun onDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
            when (kind) {
                3 -> {
                    val registry = owner as ValueRegistry
                    val entry = callback as RegistryEntry
                    return RegistryDisposable(registry, state, entry)
                }
                else -> {
                    val event = state as Lifecycle.Event
                    val currentCallback = callback as State<*>
                    // The observer gets the State holder itself, not a value read at this moment.
                    val observer = LifecycleEventCallback(2, event, currentCallback)
                    val lifecycleOwner = owner as LifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                    return ObserverDisposable(14, lifecycleOwner, observer)
                }
            }
        }

        override operator fun invoke(arg: Any?): Any? {
            when (kind) {
            0 -> {
                val composable = arg as ComposableContent
                (state as MutableState<Any?>).value = composable
                return (owner as CoroutineScope).launch(block = ExpandSheetJob(callback as SheetState))
              }
            1 -> {
                val index = (arg as Number).toInt()
                val controller = owner as EditorController
                // Moves the block held in the state IntRef and the track held in the callback
                // IntRef to the same index, reading each element at call time.
                controller.engine.block.updateOrder((state as Ref.IntRef).element, index)
                controller.engine.block.updateTrackOrder((callback as Ref.IntRef).element, index)
                return Unit
              }
            2 -> {
                // Splits the selected clip at the playhead.
                val source = state as EditorScope
                val playhead = source.timeline.playback.position()
                // Throws IllegalStateException when no clip is selected.
                val clip = checkNotNull(source.timeline.selectedClip())
                val margin = TimelineDefaults.splitMargin
                val start = clip.startTime
                val duration = clip.duration
                val end = start + duration
                // A playhead outside the clip reports one fixed value through owner; a playhead
                // inside the clip but within margin of either edge reports the other value; both
                // margin bounds are inclusive.
                if (playhead >= start && playhead <= end) {
                    if (playhead >= start + margin && playhead <= end - margin) {
                        val target = callback as EditorScope
                        val blocks = target.engine.block
                        val clipId = clip.id
                        // Example: a clip starting at 2 s that lasts 6 s, with the playhead at 5
                        // s, gives offset 3 s, so the copy gets 3 s duration and time offset 5 s,
                        // and the original is cut to 3 s.
                        val copy = blocks.duplicate(clipId)
                        // For video clips the trim goes on the copy's fill, not on the block
                        // itself.
                        val trimTarget = if (clip.type == ClipType.Video) target.engine.block.getFill(copy) else copy
                        val offset = playhead - start
                        val remaining = duration - offset
                        val remainingSeconds = remaining.toDouble(DurationUnit.SECONDS)
                        target.engine.block.setDuration(copy, remainingSeconds)
                        if (clip.hasTrim) {
                            val trimBlocks = target.engine.block
                            // The copy's trim moves forward by the cut point: a trim of 1 s plus
                            // an offset of 3 s gives 4 s.
                            val trimSeconds = (clip.trimOffset + offset).toDouble(DurationUnit.SECONDS)
                            // runBlocking holds the current thread until the trim task completes;
                            // the engine thread is flushed afterwards, before the original's
                            // duration changes.
                            runBlocking(block = SetTrimOffsetTask(trimBlocks, null, trimBlocks, trimTarget, trimSeconds))
                            trimBlocks.engineThread.flush()
                        }
                        target.engine.block.setDuration(clipId, offset.toDouble(DurationUnit.SECONDS))
                        // With a fixed offset the copy keeps the time offset it got from
                        // duplicate.
                        if (!clip.hasFixedOffset) {
                            target.engine.block.setTimeOffset(copy, (start + offset).toDouble(DurationUnit.SECONDS))
                        }
                        // Selection moves from the original to the copy, and one undo step is
                        // recorded after all edits.
                        target.engine.block.setSelected(clipId, false)
                        target.engine.block.setSelected(copy, true)
                        target.engine.editor.addUndoStep()
                    } else {
                        (owner as (Any?) -> Any?).invoke(2131886451)
                    }
                } else {
                    (owner as (Any?) -> Any?).invoke(2131886450)
                }
                return Unit
              }
            3 -> {
                return onDisposableEffect(arg as DisposableEffectScope)
              }
            4 -> {
                val delta = (arg as Number).toFloat()
                // Example: with reverseDirection false, direction is -1, so a delta of 10 scrolls
                // by -10; if scrollBy returns -6, consumed is 6, which is less than 10, and the
                // job is cancelled.
                val direction = if ((owner as ScrollSettings).reverseDirection) 1.0f else -1.0f
                val scaled = direction * delta
                val consumed = (state as ScrollScope).scrollBy(scaled) * direction
                if (abs(consumed) < abs(delta)) {
                    val job = callback as Job
                    job.cancel(
                        CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                                delta + ")",
                            null,
                        )
                    )
                }
                return Unit
              }
            5 -> {
                val index = (arg as Number).toInt()
                val provider = state as ItemCountProvider
                // Example: with 5 items, indices 0 to 4 pass and index 5 throws
                // IllegalArgumentException before anything launches.
                require(index >= 0 && index < provider.itemCount()) {
                    "Can't scroll to index $index, it is out of bounds [0, ${provider.itemCount()})"
                }
                (owner as CoroutineScope).launch(block = ScrollToIndexJob(callback as ListScroller, index))
                // Returns true as soon as the scroll is launched; the scroll itself finishes
                // later.
                return true
              }
            7 -> {
                val density = arg as Density
                val containerHeight = (owner as ContainerSize).height
                val sheetOffset = (callback as SheetOffsetState).offset()
                // y is the container height minus the sheet offset (0 when null), minus the stored
                // value, minus 8 dp. Example: 1000 - 300 - 100 - 16 (8 dp at density 2) gives 584.
                return IntOffset(
                    0,
                    (containerHeight - (sheetOffset ?: 0.0f) -
                        ((state as MutableState<*>).value as Number).toInt() -
                        with(density) { 8.dp.toPx() }).roundToInt(),
                )
              }
            8 -> {
                val result = arg as SelectionResult
                (state as MutableState<Any?>).value = result
                (owner as (Any?) -> Any?).invoke(ItemEvent(result.item.key, (callback as ItemType).id, true))
                return Unit
              }
            9 -> {
                return onDisposableEffect(arg as DisposableEffectScope)
              }
            10 -> {
                val progress = arg as ExportVideoProgress
                (owner as BlockApi).engineThread.submit(
                    ExportProgressTask(state as Ref.ObjectRef<*>, callback as (Any?) -> Any?, progress)
                )
                return Unit
              }
              else -> {
                // The EngineCallTask is submitted first; then the callback's result resumes the
                // continuation, and if the callback throws, the continuation is never resumed.
                val thread = owner as EngineThread
                thread.submit(EngineCallTask(thread))
                (state as CancellableContinuation<Any?>).resumeWith(
                    Result.success((callback as (Any?) -> Any?).invoke(arg))
                )
                return Unit
              }
            }
        }
    }
