/*
 * A single one-argument function object whose behaviour is chosen by an integer id. It holds three
 * untyped captured values that each variant casts to its own types, and it also serves as a
 * Callback and a Runnable. invoke is the one entry point that switches on id. For many ids it
 * hands off to a helper that switches on id again, so a helper's else branch stands for whichever
 * other routed id reaches it. The variants cover back-press and surface effects, camera preview
 * binding, child placement, channel completion, text editing and key commands, selection drawing,
 * image state mapping, interop views, EXIF location saving, colour updates and event posting.
 * Captured values must match the casts of the chosen id, or the call fails with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR", "DEPRECATION_ERROR")

package app.activity

import android.graphics.Path
import android.location.Location
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.lifecycle.w_2
import app.camera2.CameraView
import app.camera2.binding.PreviewBinding
import app.camera2.lens.LensFacing
import app.camera2.surface.SurfaceSource
import app.capture.CaptureController
import app.capture.CaptureOutput
import app.capture.PreviewUseCase
import app.channels.BufferedEvents
import app.channels.ChannelFailure
import app.channels.ChannelMarkers
import app.channels.EventChannel
import app.collections.StackNode
import app.concurrent.DeliverySupport
import kotlin.coroutines.CoroutineContext
import app.coroutine2.PendingContinuation
import app.coroutine2.ScopeJob
import app.coroutine2.TaskScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.editor.EventDispatcher
import app.editor.HandlerInvocation
import app.effects.ObserverDisposable
import app.events.EventBinding
import android.media.ExifInterface
import app.flow.ChannelHolder
import app.foundation.layout.OffsetNode
import app.foundation.layout.OffsetProviderNode
import app.foundation.layout.PaddingNode
import app.foundation.layout.PaddingValuesNode
import app.foundation.layout.RowColumnHelper
import app.foundation.layout.RowColumnParentData
import app.foundation.layout.RowColumnResult
import app.foundation.text.KeyCommand
import app.foundation.text.TextCommands
import app.foundation.text.TextFieldModel
import app.foundation.text.TextInputHandler
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import app.functions.Callback
import app.futures.ReadySignal
import app.geometry.OffsetParts
import app.graphics.ColorValue
import app.graphics.ComposePath
import app.graphics.LayerProperties
import app.graphics.PackedOrigin
import app.graphics.PathOps
import app.image.request.MissingDataException
import app.image.size.PreDrawCallback
import app.image.size.ViewSizeWatcher
import app.image.state.EmptyState
import app.image.state.ErrorState
import app.image.state.ImageLoadState
import app.image.state.LoadingState
import app.image.state.SuccessState
import app.input.CommitEdit
import app.input.FieldValue
import app.input.InputSession
import app.input.OffsetMap
import app.input.TextEditProcessor
import app.interop.ViewHolderHost
import app.layout.LayoutChild
import app.layout.MeasureContext
import app.layout.PlacedItem
import app.layout.PlacementContext
import app.lazylist.ItemSource
import app.lazylist.ListScrollState
import app.lazylist.ScrollToIndexTask
import androidx.activity.OnBackPressedDispatcher
import app.lifecycle.SurfaceLifecycleObserver
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import app.offsets.OffsetFactory
import app.painting.ImagePainter
import app.payload.EventPayload
import app.platform.ComposeHostView
import app.platform.NodeAccessibilityDelegate
import app.result.ResultBox
import app.scene.assets.SurfaceController
import androidx.compose.foundation.gestures.ScrollScope
import app.scroll.ScrollDirection
import app.select.SelectWaiter
import app.support.PermissionHost
import app.support.PermissionRequest
import app.support.PreviewSurfaceProvider
import app.tasks.CameraStartTask
import app.text.ParagraphSlot
import app.text.RangeSupport
import app.textpaint.TextPainter
import app.textsearch.Boundaries
import app.ui.compose.EffectResult
import app.ui.compose.EffectScope
import app.ui.compose.MutableValue
import app.ui.compose.ObservableValue
import app.unit.Direction
import app.unit.PackedOffset
import app.util3.CoroutineSupport
import app.util3.RuntimeSupport
import app.viewcompat.ViewSupport
import java.util.concurrent.CancellationException
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import androidx.lifecycle.a
import androidx.lifecycle.r
import app.foundation.layout.start
import app.foundation.layout.top
import app.layout.parentData
import app.layout.place
import app.layout.placeRelative
import app.layout.placeWithLayer
import app.layout.toPixels
import app.lifecycle.register
import app.unit.packed
import android.os.Handler
import android.os.Looper
import androidx.core.os.ExecutorCompat
import app.camera2.binding
import app.camera2.binding.current
import app.camera2.binding.surfaceSlot
import app.camera2.binding.camera
import app.image.request.cause
import app.adapters.G0
import ui.listeners.c
import app.capture.attachSurfaceProvider
import app.exif.save
import app.exif.setLocation
import app.channels.onUndelivered
import app.collections.record
import app.collections.redoStack
import app.collections.storedChars
import app.collections.undoStack
import app.input.apply
import app.interop.`setView$ui_release`
import app.lazylist.itemCount
import app.platform.`getAndroidViewsHandler$ui_release`
import app.scroll.consume
import app.drawing.canvas
import app.drawing.drawContext
import app.foundation.text.applyEdits
import app.foundation.text.layoutResult
import app.foundation.text.onValueChange
import app.foundation.text.selectionPaint
import app.foundation.text.selection.applySelectionMode
import app.foundation.text.selection.editsFor
import app.foundation.text.selection.isLtr
import app.foundation.text.selection.jumpBackward
import app.foundation.text.selection.jumpForward
import app.foundation.text.selection.layout
import app.foundation.text.selection.layoutHolder
import app.foundation.text.selection.lineOffset
import app.foundation.text.selection.memory
import app.foundation.text.selection.nextOffset
import app.foundation.text.selection.pageOffset
import app.foundation.text.selection.previousOffset
import app.foundation.text.selection.setSelection
import app.foundation.text.selection.stepBackward
import app.foundation.text.selection.stepForward
import app.foundation.text.selection.text
import app.graphics.matrix
import app.graphics.packed
import app.graphics.platformPath
import app.input.copyWith
import app.input.toTransformed
import app.input.update
import app.text.and
import app.text.chars
import app.text.infos
import app.text.layout
import app.text.paragraphs
import app.text.source
import app.text.textLayout
import app.text.toLocal
import androidx.activity.OnBackPressedCallback

/**
 * Single-argument function whose behaviour is selected by [id]; the three captured values
 * are interpreted differently for each variant.
 */
class DispatchingFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Callback, Runnable {

    /**
     * Builds the id 27 variant. The arguments are stored in a different order than they are
     * passed: the controller goes in first, the owner in second and the view in third. That order
     * is what the else branch of disposableEffect casts them to.
     */
    constructor(owner: w_2, controller: SurfaceController, view: SurfaceView) : this(controller, owner, view, 27)

    /**
     * Reached from invoke for ids 0 and 27. Each branch attaches something to the captured owner
     * and returns a disposable built from the same objects it attached.
     */
    fun disposableEffect(scope: EffectScope): EffectResult {
        return when (id) {
            0 -> {
                val dispatcher = first as OnBackPressedDispatcher
                val owner = second as w_2
                val callback = third as OnBackPressedCallback
                // For id 0, the callback is registered with the dispatcher for the captured owner
                // before the disposable wrapping that same callback is returned.
                dispatcher.register(owner, callback)
                BackCallbackDisposable(callback, 1)
            }

            else -> {
                // Any id other than 0 lands here, and invoke routes only 27 to it. With the
                // secondary constructor's layout, first holds the controller, second the owner and
                // third the SurfaceView.
                val controller = first as SurfaceController
                val view = third as SurfaceView
                // A new SurfaceLifecycleObserver is created on each call. Each effect run
                // therefore has its own observer, which is the one handed to the returned
                // disposable together with the owner and controller.
                val observer = SurfaceLifecycleObserver(1, controller, view)
                val owner = second as w_2
                owner.r().a(observer)
                ObserverDisposable(owner, observer, controller, 1)
            }
        }
    }

    /**
     * Reached for ids 23 and 26. Both end by giving a preview use case a PreviewSurfaceProvider
     * built from a SurfaceSource and the bound camera. The id 26 branch also stores the preview,
     * sets the lens facing and queues a camera start.
     */
    fun bindPreview(signal: ReadySignal) {
        when (id) {
            23 -> {
                val surfaceSource = first as SurfaceSource
                val preview = second as PreviewUseCase
                val camera = (third as PreviewBinding).camera
                // Surface provider callbacks go through an executor that posts to a Handler on the
                // main looper, so they run on the main thread whatever thread calls bindPreview.
                preview.attachSurfaceProvider(
                    ExecutorCompat.create(Handler(Looper.getMainLooper())),
                    PreviewSurfaceProvider(surfaceSource, camera.config, camera)
                )
            }

            else -> {
                // For id 26, first is the activity, second the CameraSelector and third the
                // CameraView whose binding receives the new preview.
                val activity = first as CameraPreviewActivity
                val camera = activity.l1
                val builder = Preview.Builder()
                builder.f(1)
                val preview = builder.e()
                val cameraView = third as CameraView
                // The preview is stored and, if a surface is already in the slot, connected in one
                // block under the CameraView's monitor. When the slot is empty, only the preview
                // is stored and no provider is attached here.
                synchronized(cameraView) {
                    val binding = cameraView.binding
                    binding.preview = preview
                    val surfaceSource = binding.surfaceSlot.current as SurfaceSource?
                    if (surfaceSource != null) {
                        val boundCamera = binding.camera
                        preview.attachSurfaceProvider(
                            ExecutorCompat.create(Handler(Looper.getMainLooper())),
                            PreviewSurfaceProvider(surfaceSource, boundCamera.config, boundCamera)
                        )
                    }
                    (cameraView.stateHandler.g(CameraState::class) as CameraState)
                        .c("CameraState.IS_READY", false)
                }
                val cameraSelector = second as CameraSelector
                // The lens facing is FRONT only when the selector is not CameraSelector.d and
                // equals CameraSelector.c. Every other selector, including d itself, yields BACK.
                val isPrimarySelector = cameraSelector == CameraSelector.d
                camera.facing =
                    if (!isPrimarySelector && cameraSelector == CameraSelector.c) LensFacing.FRONT else LensFacing.BACK
                // The facing is assigned before the start task is enqueued. The task receives the
                // same camera object, the activity, the selector and the preview created above.
                camera.enqueue(CameraStartTask(camera, activity, cameraSelector, preview, 5))
            }
        }
    }

    /**
     * Reached for ids 24 and 25. The uri is assigned to the captured state object first, and only
     * then does one of two callbacks run. The second captured function runs for a null uri and the
     * third for a non-null one.
     */
    fun onUriResult(uri: Uri?) {
        when (id) {
            24 -> {
                (first as CameraState).G0 = uri
                if (uri == null) {
                    (second as Function0<*>).invoke()
                } else {
                    (third as Function0<*>).invoke()
                }
            }

            else -> {
                (first as EditorSaveState).X = uri
                if (uri == null) {
                    (second as Function0<*>).invoke()
                } else {
                    (third as Function0<*>).invoke()
                }
            }
        }
    }

    /**
     * Reached for ids 3 to 7. Each branch reads stored offsets or positions, converts them to
     * pixels through the captured MeasureContext and places the captured item. The rtlAware
     * variants use placeRelative, and the others use place or placeWithLayer.
     */
    fun placeLayout(scope: PlacementContext) {
        when (id) {
            // Id 3 converts the node's x and y through MeasureContext.toPixels. The node's
            // rtlAware flag alone decides between placeRelative and place with a last argument of
            // 0.0f.
            3 -> {
                val node = first as OffsetNode
                val rtlAware = node.rtlAware
                val y = node.y
                val x = node.x
                if (rtlAware) {
                    val placeable = second as PlacedItem
                    val density = third as MeasureContext
                    scope.placeRelative(placeable, density.toPixels(x), density.toPixels(y))
                } else {
                    val placeable = second as PlacedItem
                    val density = third as MeasureContext
                    scope.place(placeable, density.toPixels(x), density.toPixels(y), 0.0f)
                }
            }

            4 -> {
                val node = first as OffsetProviderNode
                // The node's offset function is evaluated with the MeasureContext each time
                // placement runs. Its packed long carries x in the high 32 bits and y in the low
                // 32 bits. Example: 0x0000000A_00000014 gives x 10 and y 20. A low half of
                // 0xFFFFFFFF becomes y -1 through toInt.
                val offset = (node.offset.invoke(second as MeasureContext) as PackedOffset).packed
                if (node.rtlAware) {
                    scope.placeRelative(
                        third as PlacedItem, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt()
                    )
                } else {
                    // The non-rtlAware path of id 4 places through placeWithLayer, passing null
                    // and 12 after the coordinates, rather than through the plain place used by
                    // the other branches.
                    scope.placeWithLayer(
                        third as PlacedItem, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12
                    )
                }
            }

            // Id 5 mirrors id 3, but reads the PaddingNode's start and top instead of x and y.
            5 -> {
                val node = first as PaddingNode
                val rtlAware = node.rtlAware
                val top = node.top
                val start = node.start
                if (rtlAware) {
                    val placeable = second as PlacedItem
                    val density = third as MeasureContext
                    scope.placeRelative(placeable, density.toPixels(start), density.toPixels(top))
                } else {
                    val placeable = second as PlacedItem
                    val density = third as MeasureContext
                    scope.place(placeable, density.toPixels(start), density.toPixels(top), 0.0f)
                }
            }

            6 -> {
                val placeable = first as PlacedItem
                val measureScope = second as MeasureContext
                val node = third as PaddingValuesNode
                // Id 6 resolves the start padding against the measure scope's layout direction
                // before converting it, so only the horizontal inset depends on direction. The top
                // inset is converted directly.
                scope.place(
                    placeable,
                    measureScope.toPixels(node.padding.start(measureScope.layoutDirection)),
                    measureScope.toPixels(node.padding.top()),
                    0.0f
                )
            }

            else -> {
                // Any other id routed here (id 7) places row or column children from startIndex up
                // to, but not including, endIndex. Each child uses the position computed in the
                // measure result.
                val helper = first as RowColumnHelper
                val measureResult = second as RowColumnResult
                val layoutDirection = (third as MeasureContext).layoutDirection
                var index = measureResult.startIndex
                val endIndex = measureResult.endIndex
                while (index < endIndex) {
                    // Every index in the range must already have a placeable, because the !! turns
                    // a missing entry into a NullPointerException.
                    val placeable = helper.placeables[index]!!
                    val mainAxisPositions = measureResult.mainAxisPositions as IntArray
                    val parentData = (helper.measurables[index] as LayoutChild).parentData() as? RowColumnParentData
                    val crossAxisSize = measureResult.crossAxisSize
                    // A child's own RowColumnParentData alignment takes precedence. Without parent
                    // data, the helper's default cross-axis alignment is used.
                    val alignment = parentData?.crossAxisAlignment ?: helper.crossAxisAlignment
                    // The free cross-axis space is what the alignment distributes. Example:
                    // crossAxisSize 100 and a child 40 high gives 60 to align.
                    val remaining = crossAxisSize - helper.crossAxisSize(placeable)
                    val orientation = helper.orientation
                    // With orientation 1 the cross axis needs no layout direction, so Ltr is
                    // passed. Any other orientation passes the real layout direction, because the
                    // cross axis is then horizontal.
                    val crossPosition = alignment.align(
                        remaining,
                        if (orientation == 1) Direction.Ltr else layoutDirection,
                        placeable
                    )
                    // mainAxisPositions is indexed relative to startIndex: child 5 with startIndex
                    // 3 reads entry 2. Orientation 1 puts the main position in x and the cross
                    // position in y, and other orientations swap them.
                    if (orientation == 1) {
                        scope.place(
                            placeable, mainAxisPositions[index - measureResult.startIndex], crossPosition, 0.0f
                        )
                    } else {
                        scope.place(
                            placeable, crossPosition, mainAxisPositions[index - measureResult.startIndex], 0.0f
                        )
                    }
                    index++
                }
            }
        }
    }

    /**
     * Reached for ids 15, 18, 21 and 22 with the completion cause, which may be null. Each branch
     * releases or delivers what the variant captured.
     */
    fun onCompletion(cause: Throwable?) {
        when (id) {
            // Id 15 first passes the cause to the captured callback and then closes the holder's
            // channel with the same cause. Only after that are the remaining elements handed to
            // the third value.
            15 -> {
                (first as Callback).invoke(cause)
                val holder = second as ChannelHolder
                (holder.channel as EventChannel).close(cause)
                // Hand every element still buffered to the handler until the channel is drained
                do {
                    var element = (holder.channel as EventChannel).poll()
                    // A polled ChannelFailure is treated as no element, so the drain stops on a
                    // failure marker as well as on an empty channel.
                    if (element is ChannelFailure) {
                        element = null
                    }
                    // handled is null only when nothing usable was polled, which ends the
                    // do-while. Every delivered element leads to another poll.
                    val handled = if (element == null) {
                        null
                    } else {
                        (third as Function2<Any?, Any?, Any?>).invoke(element, cause)
                        Unit
                    }
                } while (handled != null)
            }

            18 -> {
                val sizeWatcher = first as ViewSizeWatcher
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawCallback
                if (!observer.isAlive) {
                    sizeWatcher.javaClass
                    throw NullPointerException()
                }
                // Id 18 detaches the pre-draw listener captured at construction from the observer
                // captured with it.
                observer.removeOnPreDrawListener(listener)
            }

            // Id 21 does nothing when the captured element is the EMPTY marker. Otherwise the
            // element goes to the buffer's onUndelivered handler, and a non-null failure is passed
            // to handleFailure with the select waiter's context.
            21 -> if (first !== ChannelMarkers.EMPTY) {
                val onUndelivered = (second as BufferedEvents).onUndelivered
                val context = (third as SelectWaiter).context
                val failure = DeliverySupport.callOnUndelivered(onUndelivered, first, null)
                if (failure != null) {
                    DeliverySupport.handleFailure(context, failure)
                }
            }

            else -> {
                // Id 22 follows the same undelivered path as id 21, but with a different layout:
                // first is the handler, second the element and third the CoroutineContext. There
                // is no EMPTY check here.
                val onUndelivered = first as Callback
                val context = third as CoroutineContext
                val failure = DeliverySupport.callOnUndelivered(onUndelivered, second, null)
                if (failure != null) {
                    DeliverySupport.handleFailure(context, failure)
                }
            }
        }
    }

    /**
     * Reached for ids 10 and 19 with a list whose meaning depends on the variant: edit commands
     * for 10 and permission results for 19.
     */
    fun onList(list: List<*>) {
        when (id) {
            10 -> {
                // The session is read from the ObjectRef at call time, so a session stored after
                // this object was built is still seen. A null session skips the update, but
                // onValueChange still receives the new value.
                val editProcessor = first as TextEditProcessor
                val onValueChange = second as Callback
                val session = (third as kotlin.jvm.internal.Ref.ObjectRef<*>).element as InputSession?
                val value = editProcessor.apply(list)
                // The input session is updated with the processed value before onValueChange is
                // told, so both see the same value.
                session?.update(null, value)
                onValueChange.invoke(value)
            }

            else -> {
                // For id 19, a non-empty list stores the captured request on the host as
                // pendingRequest. An empty list leaves pendingRequest untouched.
                val grantedPermissions = list as Collection<*>
                if (!grantedPermissions.isEmpty()) {
                    (first as PermissionHost).pendingRequest = second as PermissionRequest
                }
                val callback = third as Callback
                val granted: Boolean = !grantedPermissions.isEmpty()
                // The callback is called in both cases. Example: an empty list gives
                // ResultBox(false), and a list with one entry gives ResultBox(true).
                callback.invoke(ResultBox(granted))
            }
        }
    }

    /** Run as a task of the camera's queue (ids 23 and 26 bind the preview). */
    override fun run() {
        // Forwards to invoke with a null argument, so the variant selected by id receives null as
        // p1.
        invoke(null)
    }

    /**
     * Most branches return Unit. Id 8 returns true, id 17 returns the possibly replaced state, and
     * ids 0 and 27 return the disposable from disposableEffect.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> disposableEffect(p1 as EffectScope)

            // Id 2 applies a scroll delta in the captured direction. The sign is +1 forward and -1
            // otherwise, and the consumed amount is multiplied back by the sign so it compares
            // with delta.
            2 -> {
                val delta = (p1 as Number).toFloat()
                val sign = if ((first as ScrollDirection).forward) 1.0f else -1.0f
                val consumed = (second as ScrollScope).consume(sign * delta) * sign
                // Example: backward with delta 10 calls consume(-10). If it returns -6, consumed
                // is 6, which is less than 10, so the captured job is cancelled with a
                // CancellationException that reports both numbers.
                if (consumed < delta) {
                    val job = third as ScopeJob
                    val cancellation = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                    cancellation.initCause(null)
                    job.cancel(cancellation)
                }
                Unit
            }

            3, 4, 5, 6, 7 -> {
                placeLayout(p1 as PlacementContext)
                Unit
            }

            8 -> {
                val index = (p1 as Number).toInt()
                val items = first as ItemSource
                // Indices outside [0, itemCount) throw IllegalArgumentException: with 5 items,
                // index 5 fails and index 4 passes.
                require(index >= 0 && index < items.itemCount()) {
                    "Can't scroll to index $index, it is out of bounds [0, ${items.itemCount()})"
                }
                val scope = second as TaskScope
                val scrollState = third as ListScrollState
                // A valid index launches a ScrollToIndexTask on the captured scope, and invoke
                // returns true after the launch call.
                CoroutineSupport.launchDefault(scope, null, 0, ScrollToIndexTask(scrollState, index, null), 3)
                true
            }

            // Id 9 draws the selection highlight and then the text. Nothing is drawn when the
            // model has no layout result.
            9 -> {
                val drawScope = p1 as DrawScope
                val model = first as TextFieldModel
                val layoutHolder = model.layoutResult()
                if (layoutHolder != null) {
                    val value = second as FieldValue
                    val offsetMapping = third as OffsetMap
                    val canvas = drawScope.drawContext().canvas()
                    val textLayoutResult = layoutHolder.result
                    val selectionPaint = model.selectionPaint
                    val selection = value.selection
                    // A collapsed selection (a caret) draws no highlight, and neither does a
                    // selection whose two ends map to the same transformed offset.
                    if (!RangeSupport.isCollapsed(selection)) {
                        // min and max order the ends whatever the selection's direction, and both
                        // are mapped through the OffsetMap into transformed text. Example: a
                        // selection from 8 back to 3 becomes start 3 and end 8 before mapping.
                        val start = offsetMapping.toTransformed(RangeSupport.min(selection))
                        val end = offsetMapping.toTransformed(RangeSupport.max(selection))
                        if (start != end) {
                            val paragraphs = textLayoutResult.paragraphs
                            val intrinsics = paragraphs.intrinsics
                            // end may equal the text length, but a larger end or a start past end
                            // throws IllegalArgumentException with both values in the message.
                            require(start >= 0 && start <= end && end <= intrinsics.source.text.length) {
                                "Start($start) or End($end) is out of range [0..${intrinsics.source.text.length}), or start > end!"
                            }
                            val path: ComposePath
                            if (start != end) {
                                val infos = paragraphs.infos
                                // The walk begins at the paragraph index RangeSupport finds for
                                // start. It stops at the first paragraph whose start index is at
                                // or beyond end, or after the last paragraph.
                                var index = RangeSupport.paragraphIndex(start, infos)
                                path = androidx.compose.ui.graphics.a_2.j()
                                val size = infos.size
                                while (index < size) {
                                    val info = infos[index] as ParagraphSlot
                                    val infoStart = info.startIndex
                                    if (infoStart >= end) {
                                        break
                                    }
                                    // A paragraph whose start and end indices are equal adds
                                    // nothing to the path.
                                    if (infoStart != info.endIndex) {
                                        // The global start and end are converted with the
                                        // paragraph's toLocal and then checked against that
                                        // paragraph's char length. A bad pair throws
                                        // AssertionError.
                                        val localStart = info.toLocal(start)
                                        val localEnd = info.toLocal(end)
                                        val paragraph = info.paragraph
                                        val chars = paragraph.chars
                                        if (localStart < 0 || localStart > localEnd || localEnd > chars.length) {
                                            throw AssertionError(
                                                "Start($localStart) or End($localEnd) is out of Range(0..${chars.length}), or start > end!"
                                            )
                                        }
                                        val segment = Path()
                                        val layout = paragraph.layout
                                        // Android's Layout fills segment with the highlight shape
                                        // for the local range, in the paragraph's own coordinates.
                                        layout.textLayout.getSelectionPath(localStart, localEnd, segment)
                                        val topPadding = layout.topPadding
                                        // The top padding shift is skipped when it is zero or when
                                        // the paragraph produced an empty path.
                                        if (topPadding != 0 && !segment.isEmpty) {
                                            segment.offset(0.0f, topPadding.toFloat())
                                        }
                                        val shifted = ComposePath(segment)
                                        // The paragraph's segment is moved down by the paragraph's
                                        // top so it lands at the right height in the combined
                                        // path. The matrix is reset first so only this translation
                                        // is applied.
                                        val offset = OffsetFactory.of(0.0f, info.top)
                                        val matrix = shifted.matrix
                                        matrix.reset()
                                        matrix.setTranslate(OffsetParts.x(offset), OffsetParts.y(offset))
                                        shifted.platformPath.transform(matrix)
                                        PathOps.addPath(path, shifted)
                                    }
                                    index++
                                }
                            } else {
                                path = androidx.compose.ui.graphics.a_2.j()
                            }
                            // The highlight is drawn before TextPainter.paint, so the text is
                            // painted over it.
                            canvas.drawPath(path, selectionPaint)
                        }
                    }
                    // The text is painted whether or not a highlight was drawn, as long as a
                    // layout result exists.
                    TextPainter.paint(canvas, textLayoutResult)
                }
                Unit
            }

            10 -> {
                onList(p1 as List<*>)
                Unit
            }

            // Id 11 runs the keyboard command in first against the prepared selection context.
            // Text-changing and clipboard ordinals work through the TextInputHandler in second,
            // and ordinals 43 and 44 may write the BooleanRef in third.
            11 -> {
                val context = p1 as TextFieldPreparedSelection
                val layout = context.layout
                val layoutHolder = context.layoutHolder
                val memory = context.memory
                // Horizontal moves clear memory.cachedX and do nothing on empty text. Line and
                // page moves (10 to 13, 28 to 31) leave cachedX untouched. Ordinals 26 to 41
                // repeat moves and then call applySelectionMode. Unlisted ordinals do nothing.
                when ((first as KeyCommand).ordinal) {
                    // With a collapsed caret, moveLeftByChar runs. With a range selected, the
                    // first press collapses it instead of moving, to min in LTR and max in RTL.
                    // Example: LTR selection 3..8 becomes a caret at 3.
                    0 -> {
                        val moveLeft = TextCommands.moveLeftByChar
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (RangeSupport.isCollapsed(context.selection)) {
                                moveLeft.invoke(context)
                            } else if (context.isLtr()) {
                                val start = RangeSupport.min(context.selection)
                                context.setSelection(start, start)
                            } else {
                                val end = RangeSupport.max(context.selection)
                                context.setSelection(end, end)
                            }
                        }
                    }

                    // This mirrors ordinal 0. A collapsed caret runs moveRightByChar, while a
                    // range collapses to max in LTR and min in RTL.
                    1 -> {
                        val moveRight = TextCommands.moveRightByChar
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (RangeSupport.isCollapsed(context.selection)) {
                                moveRight.invoke(context)
                            } else if (context.isLtr()) {
                                val end = RangeSupport.max(context.selection)
                                context.setSelection(end, end)
                            } else {
                                val start = RangeSupport.min(context.selection)
                                context.setSelection(start, start)
                            }
                        }
                    }

                    // LTR moves to previousOffset and RTL to nextOffset. A null target leaves the
                    // selection unchanged.
                    3 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.previousOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.nextOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                    }

                    // This is the mirror of ordinal 3: nextOffset in LTR and previousOffset in
                    // RTL.
                    2 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.nextOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.previousOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                    }

                    // These four direction-independent moves call their extensions directly, with
                    // no cachedX reset or empty-text check in this switch.
                    5 -> context.stepBackward()
                    4 -> context.stepForward()
                    6 -> context.jumpBackward()
                    7 -> context.jumpForward()

                    // LTR jumps backward and RTL jumps forward. Ordinal 9 below swaps the two.
                    8 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                context.jumpBackward()
                            } else {
                                context.jumpForward()
                            }
                        }
                    }

                    9 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                context.jumpForward()
                            } else {
                                context.jumpBackward()
                            }
                        }
                    }

                    // Line moves need a layout, and page moves below need the layout holder. When
                    // either is null, or the text is empty, the caret stays where it is. Ordinals
                    // 10 and 11 pass -1 and 1 to lineOffset.
                    10 -> if (context.text.text.length > 0 && layout != null) {
                        val offset = context.lineOffset(layout, -1)
                        context.setSelection(offset, offset)
                    }

                    11 -> if (context.text.text.length > 0 && layout != null) {
                        val offset = context.lineOffset(layout, 1)
                        context.setSelection(offset, offset)
                    }

                    // Ordinals 12 and 13 pass -1 and 1 to pageOffset.
                    12 -> if (context.text.text.length > 0 && layoutHolder != null) {
                        val offset = context.pageOffset(layoutHolder, -1)
                        context.setSelection(offset, offset)
                    }

                    13 -> if (context.text.text.length > 0 && layoutHolder != null) {
                        val offset = context.pageOffset(layoutHolder, 1)
                        context.setSelection(offset, offset)
                    }

                    // Ordinal 14 puts the caret at offset 0 and ordinal 15 at the text length.
                    // Example: for "hello", ordinal 15 gives the caret 5..5.
                    14 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            context.setSelection(0, 0)
                        }
                    }

                    15 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            val length = context.text.text.length
                            context.setSelection(length, length)
                        }
                    }

                    // The clipboard commands go straight to the handler's selection manager, with
                    // no empty-text or cachedX handling here.
                    16 -> (second as TextInputHandler).selectionManager.copy(false)
                    17 -> (second as TextInputHandler).selectionManager.paste()
                    18 -> (second as TextInputHandler).selectionManager.cut()

                    19 -> {
                        // editsFor returns null when the command yields no edits, for example at a
                        // text boundary, and then nothing is applied. Ordinals 20 to 24 follow the
                        // same pattern with their own commands.
                        val edits = context.editsFor(TextCommands.deletePrevChar)
                        if (edits != null) {
                            (second as TextInputHandler).applyEdits(edits)
                        }
                    }

                    20 -> {
                        val edits = context.editsFor(TextCommands.deleteNextChar)
                        if (edits != null) {
                            (second as TextInputHandler).applyEdits(edits)
                        }
                    }

                    21 -> {
                        val edits = context.editsFor(TextCommands.deletePrevWord)
                        if (edits != null) {
                            (second as TextInputHandler).applyEdits(edits)
                        }
                    }

                    22 -> {
                        val edits = context.editsFor(TextCommands.deleteNextWord)
                        if (edits != null) {
                            (second as TextInputHandler).applyEdits(edits)
                        }
                    }

                    23 -> {
                        val edits = context.editsFor(TextCommands.deleteToLineStart)
                        if (edits != null) {
                            (second as TextInputHandler).applyEdits(edits)
                        }
                    }

                    24 -> {
                        val edits = context.editsFor(TextCommands.deleteToLineEnd)
                        if (edits != null) {
                            (second as TextInputHandler).applyEdits(edits)
                        }
                    }

                    // Select-all spans 0 to the length: "abc" becomes 0..3. On empty text the
                    // selection is left alone.
                    25 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            context.setSelection(0, context.text.text.length)
                        }
                    }

                    // Ordinal 26 searches from the low 32 bits of the packed selection, using
                    // Boundaries.before in LTR and after in RTL. A result of -1 means no boundary
                    // and leaves the selection unchanged.
                    26 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val text = context.text.text
                                    val selection = context.selection
                                    // Example: a selection packed with 7 in its low half starts
                                    // the search at index 7 of the text.
                                    val boundary = Boundaries.before((selection and 0xffffffffL).toInt(), text)
                                    if (boundary != -1) {
                                        context.setSelection(boundary, boundary)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val text = context.text.text
                                    val selection = context.selection
                                    val boundary = Boundaries.after((selection and 0xffffffffL).toInt(), text)
                                    if (boundary != -1) {
                                        context.setSelection(boundary, boundary)
                                    }
                                }
                            }
                        }
                        // applySelectionMode runs even when the text was empty or no boundary was
                        // found.
                        context.applySelectionMode()
                    }

                    // Ordinal 27 mirrors 26, using Boundaries.after in LTR and before in RTL, and
                    // also finishes with applySelectionMode.
                    27 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val text = context.text.text
                                    val selection = context.selection
                                    val boundary = Boundaries.after((selection and 0xffffffffL).toInt(), text)
                                    if (boundary != -1) {
                                        context.setSelection(boundary, boundary)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val text = context.text.text
                                    val selection = context.selection
                                    val boundary = Boundaries.before((selection and 0xffffffffL).toInt(), text)
                                    if (boundary != -1) {
                                        context.setSelection(boundary, boundary)
                                    }
                                }
                            }
                        }
                        context.applySelectionMode()
                    }

                    // Ordinals 28 to 31 repeat the line and page moves of 10 to 13, with the same
                    // null-layout guards, and then call applySelectionMode.
                    28 -> {
                        if (context.text.text.length > 0 && layout != null) {
                            val offset = context.lineOffset(layout, -1)
                            context.setSelection(offset, offset)
                        }
                        context.applySelectionMode()
                    }

                    29 -> {
                        if (context.text.text.length > 0 && layout != null) {
                            val offset = context.lineOffset(layout, 1)
                            context.setSelection(offset, offset)
                        }
                        context.applySelectionMode()
                    }

                    30 -> {
                        if (context.text.text.length > 0 && layoutHolder != null) {
                            val offset = context.pageOffset(layoutHolder, -1)
                            context.setSelection(offset, offset)
                        }
                        context.applySelectionMode()
                    }

                    31 -> {
                        if (context.text.text.length > 0 && layoutHolder != null) {
                            val offset = context.pageOffset(layoutHolder, 1)
                            context.setSelection(offset, offset)
                        }
                        context.applySelectionMode()
                    }

                    // Ordinals 32 and 33 repeat 14 and 15 followed by applySelectionMode.
                    32 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            context.setSelection(0, 0)
                        }
                        context.applySelectionMode()
                    }

                    33 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            val length = context.text.text.length
                            context.setSelection(length, length)
                        }
                        context.applySelectionMode()
                    }

                    // Ordinal 35 repeats ordinal 2 (nextOffset in LTR) and ordinal 34 repeats
                    // ordinal 3 (previousOffset in LTR), each followed by applySelectionMode.
                    35 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.nextOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.previousOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        context.applySelectionMode()
                    }

                    34 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.previousOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (context.text.text.length > 0) {
                                    val target = context.nextOffset()
                                    if (target != null) {
                                        val offset = target.toInt()
                                        context.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        context.applySelectionMode()
                    }

                    // Ordinals 36 to 39 repeat 4 to 7, each followed by applySelectionMode.
                    37 -> {
                        context.stepBackward()
                        context.applySelectionMode()
                    }

                    36 -> {
                        context.stepForward()
                        context.applySelectionMode()
                    }

                    38 -> {
                        context.jumpBackward()
                        context.applySelectionMode()
                    }

                    39 -> {
                        context.jumpForward()
                        context.applySelectionMode()
                    }

                    // Ordinals 40 and 41 repeat 8 and 9, each followed by applySelectionMode.
                    40 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                context.jumpBackward()
                            } else {
                                context.jumpForward()
                            }
                        }
                        context.applySelectionMode()
                    }

                    41 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            if (context.isLtr()) {
                                context.jumpForward()
                            } else {
                                context.jumpBackward()
                            }
                        }
                        context.applySelectionMode()
                    }

                    // Ordinal 42 collapses the selection to the offset in its low 32 bits.
                    // Example: low half 7 gives 7..7. It does not call applySelectionMode.
                    42 -> {
                        memory.cachedX = null
                        if (context.text.text.length > 0) {
                            val selection = context.selection
                            val end = (selection and 0xffffffffL).toInt()
                            context.setSelection(end, end)
                        }
                    }

                    // A multi-line field commits a newline as an edit. A single-line field edits
                    // nothing and sets the shared BooleanRef to false instead, which the holder of
                    // that ref can read after invoke returns.
                    43 -> {
                        val handler = second as TextInputHandler
                        if (!handler.singleLine) {
                            handler.applyEdits(RuntimeSupport.singletonList(CommitEdit("\n", 1)))
                        } else {
                            (third as kotlin.jvm.internal.Ref.BooleanRef).element = false
                        }
                    }

                    // Ordinal 44 uses the same single-line rule for a tab character.
                    44 -> {
                        val handler = second as TextInputHandler
                        if (!handler.singleLine) {
                            handler.applyEdits(RuntimeSupport.singletonList(CommitEdit("\t", 1)))
                        } else {
                            (third as kotlin.jvm.internal.Ref.BooleanRef).element = false
                        }
                    }

                    // Ordinal 45 first passes the current value, with the context's text and
                    // selection, to record. It then pops once, so the snapshot just recorded can
                    // be what gets undone.
                    45 -> {
                        val handler = second as TextInputHandler
                        val history = handler.undoManager
                        if (history != null) {
                            val text = context.text
                            val selection = context.selection
                            history.record(FieldValue.copyWith(context.value, text, selection, 4))
                        }
                        // The undo stack is read again after record, since record can have changed
                        // it.
                        val undoHistory = handler.undoManager
                        if (undoHistory != null) {
                            var restored: FieldValue? = null
                            val top = undoHistory.undoStack
                            // An undo needs at least two nodes. With only one, nothing moves and
                            // onValueChange is not called.
                            if (top != null) {
                                val below = top.next as StackNode?
                                if (below != null) {
                                    // Example: undo stack B over A becomes A. B is pushed onto the
                                    // redo stack and A is restored.
                                    undoHistory.undoStack = below
                                    // storedChars drops by the popped snapshot's text length, so
                                    // it tracks the characters held on the undo stack.
                                    undoHistory.storedChars -= (top.item as FieldValue).annotatedString.text.length
                                    val undone = top.item as FieldValue
                                    val redoTop = undoHistory.redoStack
                                    undoHistory.redoStack = StackNode(redoTop, undone)
                                    restored = below.item as FieldValue
                                }
                            }
                            // onValueChange is only called when a snapshot was actually restored.
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }

                    // Ordinal 46 moves the top redo snapshot onto the undo stack, adds its text
                    // length to storedChars and restores it. An empty redo stack does nothing.
                    46 -> {
                        val handler = second as TextInputHandler
                        val history = handler.undoManager
                        if (history != null) {
                            var restored: FieldValue? = null
                            val top = history.redoStack
                            if (top != null) {
                                history.redoStack = top.next as StackNode?
                                val redone = top.item as FieldValue
                                val undoTop = history.undoStack
                                history.undoStack = StackNode(undoTop, redone)
                                val storedChars = history.storedChars
                                history.storedChars = (top.item as FieldValue).annotatedString.text.length + storedChars
                                restored = top.item as FieldValue
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }

                    else -> {}
                }
                Unit
            }

            // Id 12 copies the current observed values into the layer on each call. One scale
            // value feeds both axes, the third value sets alpha, and the packed origin comes from
            // the MutableValue in first.
            12 -> {
                val layer = p1 as LayerProperties
                val scale = second as ObservableValue
                layer.scaleX = (scale.value as Number).toFloat()
                layer.scaleY = (scale.value as Number).toFloat()
                layer.alpha = ((third as ObservableValue).value as Number).toFloat()
                layer.transformOrigin = ((first as MutableValue).value as PackedOrigin).packed
                Unit
            }

            // Id 14 registers the interop view with the host view's handler when the owner is a
            // ComposeHostView. The holder's view from the ObjectRef is set whatever the owner
            // type.
            14 -> {
                val owner = p1 as Owner
                val hostView = owner as? ComposeHostView
                if (hostView != null) {
                    val view: View = first as ViewHolderHost
                    // Both handler maps are filled, one keyed by the view and the other by the
                    // layout node, so either can be looked up from the other. The view is also
                    // added to the handler as a child.
                    val layoutNode = second as LayoutNode
                    (hostView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode as MutableMap<Any?, Any?>)
                        .put(view, layoutNode)
                    hostView.`getAndroidViewsHandler$ui_release`().addView(view)
                    (hostView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder as MutableMap<Any?, Any?>)
                        .put(layoutNode, view)
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES. The delegate is tied to the
                    // layout node and the host view.
                    view.importantForAccessibility = 1
                    ViewSupport.setAccessibilityHelper(view, NodeAccessibilityDelegate(layoutNode, hostView, hostView))
                }
                // The ObjectRef is read at call time. When it holds a view, that view is set on
                // the holder captured in first.
                val interopView = (third as kotlin.jvm.internal.Ref.ObjectRef<*>).element
                if (interopView != null) {
                    (first as ViewHolderHost).`setView$ui_release`(interopView as View)
                }
                Unit
            }

            15 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }

            // Id 16 routes the state by its type to the loading, success or error callback. A null
            // callback, or an EmptyState, does nothing.
            16 -> {
                val state = p1 as ImageLoadState
                when (state) {
                    is LoadingState -> (first as Callback?)?.invoke(state)
                    is SuccessState -> (second as Callback?)?.invoke(state)
                    is ErrorState -> (third as Callback?)?.invoke(state)
                    is EmptyState -> {}
                }
                Unit
            }

            // Id 17 swaps in a painter by state type. A loading state gets the placeholder. An
            // error caused by MissingDataException gets the fallback, and any other error gets the
            // error painter.
            17 -> {
                var state = p1 as ImageLoadState
                if (state is LoadingState) {
                    val placeholder = first as ImagePainter?
                    if (placeholder != null) {
                        state = LoadingState(placeholder)
                    }
                } else if (state is ErrorState) {
                    val result = state.result
                    // A null replacement painter keeps the original state object. Success and
                    // empty states always pass through unchanged.
                    if (result.cause is MissingDataException) {
                        val fallback = second as ImagePainter?
                        if (fallback != null) {
                            state = ErrorState(fallback, result)
                        }
                    } else {
                        val error = third as ImagePainter?
                        if (error != null) {
                            state = ErrorState(error, result)
                        }
                    }
                }
                state
            }

            18 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }

            19 -> {
                onList(p1 as List<*>)
                Unit
            }

            // Id 20 writes the location into the EXIF data of the file behind the captured
            // output's uri. A null uri or a null path throws NullPointerException from the !!
            // operators.
            20 -> {
                val location = p1 as Location
                val uri = (first as CaptureOutput).uri!!
                val path = uri.path!!
                // ExifInterface opens the file at the uri's path. The controller's settings get
                // the location before the EXIF tags are set and saved.
                val exif = ExifInterface(path)
                (second as CaptureController).settings.location = location
                exif.setLocation(location)
                // The continuation is resumed with true only after save returns.
                exif.save()
                (third as PendingContinuation).resumeWith(Result.success(true))
                Unit
            }

            21, 22 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }

            23, 26 -> {
                bindPreview(p1 as ReadySignal)
                Unit
            }

            24, 25 -> {
                onUriResult(p1 as Uri?)
                Unit
            }

            27 -> disposableEffect(p1 as EffectScope)

            // Id 28 stores the new colour in the MutableValue, then passes a ColorValue with the
            // same packed colour to the callback, and finally runs the second function, in that
            // order.
            28 -> {
                val color = (p1 as ColorValue).packed
                (third as MutableValue).value = ColorValue(color)
                (first as Callback).invoke(ColorValue(color))
                (second as Function0<*>).invoke()
                Unit
            }

            else -> {
                // Every id without its own branch lands here. The binding's handler is posted only
                // when hasArity(2, handler) is true. Otherwise the call does nothing.
                val handler = (first as EventBinding).handler
                val block = if (RuntimeSupport.hasArity(2, handler)) handler else null
                // The posted HandlerInvocation carries the two-argument handler, the captured
                // payload and this call's argument p1.
                if (block != null) {
                    val dispatcher = second as EventDispatcher
                    val payload = third as EventPayload
                    @Suppress("UNCHECKED_CAST")
                    dispatcher.post(HandlerInvocation(block as Function2<Any?, Any?, Any?>, payload, p1))
                }
                Unit
            }
        }
    }
}
