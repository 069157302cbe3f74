/*
 * Packs many small zero-argument closures into one function object. The integer kind picks which
 * body runs, and the slots first, second and third hold the captured values that body casts to its
 * own types. invoke handles the kinds that return a value: an offset, options, a scroll fraction,
 * a Dp size, a repository or a bring-into-view rectangle. Every other kind goes to runEffect,
 * which only performs side effects, so invoke returns Unit for them. Each branch casts its slots
 * unchecked, so a constructor call whose slots don't match its kind fails with ClassCastException
 * only when the closure runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambda

import actions.OpenAction
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.Build
import android.view.ViewGroup
import api.retrofitApiService
import attach.AttachListener
import buffers.Buffers
import callbacks.Callback
import choices.Choice
import collectionutils.CollectionUtils
import collectionutils.EmptyItems
import contexts.ContextUtils
import coroutines.AppDispatchers
import coroutines.AppScope
import drafts.Draft
import drawables.VertexDrawable
import editorsave.PermissionTask
import editorsave.SaveCallback
import events.StateEvent
import events.ValueCommitted
import geometry.Bounds
import geometry.PackedOffset
import geometryutil.Offsets
import geometry.UNSPECIFIED
import geometry.combine
import geometry.x
import geometry.y
import lists.getOffset
import lists.getSize
import lists.layoutInfo
import lists.position
import lists.totalItemsCount
import lists.viewportEnd
import lists.viewportStart
import lists.visibleItems
import units.plus
import units.toDp
import glutil.GlErrors
import input.InputValue
import intents.SubmitText
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Coordinates
import lists.ListItemInfo
import lists.ListScrollState
import loading.LoadRequest
import loading.LoadResult
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import ly.img.android.pesdk.utils.ThreadUtils
import models.ItemModel
import nodes.Coordinator
import nodes.LayoutNode
import nodes.LayoutPhase
import nodes.LookaheadDelegate
import nodes.MeasureDelegate
import nodes.NodeHolder
import options.Options
import options.OptionsBuilder
import options.OptionsHost
import payloads.Payload
import permissions.PermissionRequester
import permissionsets.EditorPermissions
import platform.ContainerListener
import platform.HostView
import programs.Program
import programs.TextureProgram
import ranges.TextRanges
import refs.ItemRef
import repository.ApiRepository
import resources.ReleasableResource
import app.ui.compose.ComposeRuntime
import app.ui.compose.ComposerImpl
import app.ui.compose.EmptySlot
import app.ui.compose.MutableState
import app.ui.compose.State
import app.ui.compose.endGroup
import app.ui.compose.endReaderGroup
import app.ui.compose.groupNodeCount
import app.ui.compose.invalidations
import app.ui.compose.reader
import app.ui.compose.recomposeToGroupEnd
import app.ui.compose.reusing
import app.ui.compose.startGroup
import app.ui.compose.startReaderGroup
import screenmodels.ScreenModel
import screens.ScreenShown
import shapes.BufferedShape2d
import shapes.Shape2d
import sliders.SliderState
import app.util3.Diagnostics as Intrinsics
import text.StyledText
import transitions.SceneHost
import units.DpValue
import units.PixelSize
import units.ScreenDensity
import viewer.ReleaseItemsTask
import viewer.ViewerModel
import viewer.ViewerState

/**
 * Lambda whose body is chosen by [kind]; the captured values are held in [first], [second] and [third].
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke, runEffect and bringIntoViewRect, and is fixed at construction.
     * Kind 20 and any value other than 2 reach the compat path of bringIntoViewRect, and unknown
     * values reach the default branch of runEffect.
     */
    @JvmField
    val kind: Int
    /**
     * The three slots carry no type of their own; each branch decides what they mean, so the same
     * slot is a State in one kind and a Callback in another.
     */
    @JvmField
    val second: Any?
    @JvmField
    val first: Any?
    @JvmField
    val third: Any?

    constructor(builderState: MutableState<*>, host: OptionsHost, rangeState: MutableState<*>) : super(0) {
        // Always builds kind 1. The builder-callback state goes to second, the host to first and
        // the range state to third, which is the layout that branch 1 of invoke reads.
        kind = 1
        second = builderState
        first = host
        third = rangeState
    }

    /**
     * The parameters come in the order first, third, second, and second must be a MutableState.
     * Callers have to respect this order, or the slots end up swapped.
     */
    constructor(first: Any?, third: Any?, second: MutableState<*>, kind: Int) : super(0) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * General form with no check that the slots suit the given kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Returns null when boundsOf finds no rectangle. Otherwise it shifts the rectangle by the
     * negated offset that the responder reports. For example, a rect at top 200 with a reported
     * offset of (0, 150) comes back at top 50.
     */
    fun bringIntoViewRect(): Bounds? {
        var result: Bounds? = null
        when (kind) {
            2 -> {
                val node = first as bringintoview.ResponderNode
                val rect = bringintoview.ResponderNode.boundsOf(node, second as Coordinates, third as () -> Bounds?)
                if (rect != null) {
                    val responder = node.responder as scrolling.ScrollResponder
                    // Throws IllegalStateException while the viewport size still equals the packed
                    // zero value, because no meaningful offset can be computed before layout has
                    // placed the parents.
                    check(!PixelSize.areEqual(responder.viewportSize, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val coordinates = responder.offsetFor(responder.viewportSize, rect)
                    result = rect.translate(Offsets.offsetOf(-PackedOffset.x(coordinates), -PackedOffset.y(coordinates)))
                }
                return result
            }
            else -> {
                val node = first as bringintoviewcompat.ResponderNode
                val rect = bringintoviewcompat.ResponderNode.boundsOf(node, second as Coordinates, third as () -> Bounds?)
                if (rect != null) {
                    val responder = node.responder as scrollingcompat.ScrollResponder
                    check(!PixelSize.areEqual(responder.viewportSize, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val coordinates = responder.offsetFor(responder.viewportSize, rect)
                    result = rect.translate(Offsets.offsetOf(-PackedOffset.x(coordinates), -PackedOffset.y(coordinates)))
                }
                return result
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 runs the callback held in the second state with the density and reads
                // back a packed offset.
                val offset = (((second as State<*>).value as Callback).invoke(first as ScreenDensity) as PackedOffset).packedValue
                val current = third as MutableState<*>
                // The two offsets are merged only when both are specified. If either is
                // unspecified the result is UNSPECIFIED, so an unknown value on either side
                // propagates instead of being mixed in.
                val combined = if (Offsets.isSpecified((current.value as PackedOffset).packedValue) && Offsets.isSpecified(offset))
                    PackedOffset.combine((current.value as PackedOffset).packedValue, offset)
                else
                    PackedOffset.UNSPECIFIED
                return PackedOffset(combined)
            }

            1 -> {
                // The callback fills in a fresh builder, and enabled and source must be read only
                // after it runs; reading them earlier would give the builder's defaults.
                val builder = OptionsBuilder()
                ((second as State<*>).value as Callback).invoke(builder)
                val enabled = builder.enabled
                val host = first as OptionsHost
                // The range is read from its state on every call, so each Options object reflects
                // the value current at invocation.
                val range = (third as State<*>).value as IntRange
                val source = builder.source
                return Options(source, enabled, host, range)
            }

            2 -> return bringIntoViewRect()

            10 -> {
                // Kind 10 builds a new repository on every call from the shared API service and
                // the three string slots.
                val apiService = retrofitApiService
                return ApiRepository(apiService, first as String, second as String, third as String)
            }

            15 -> {
                val state = first as ListScrollState
                val layoutInfo = state.layoutInfo()
                val itemState = second as State<*>
                val lastItemExtraState = third as State<*>
                // Kind 15 returns 0 when the list has no items or the item state is null.
                // Otherwise it computes (visible - extra - offsetFraction - hiddenPart) / total.
                // Example: 20 items, 5 visible, extra false, scroll 30 into a 100px item gives
                // 0.3, and a viewport of 1000 with the last item at 950 and size 100 shows half of
                // it, so the hidden part is 0.5. That gives (5 - 0 - 0.3 - 0.5) / 20 = 0.21.
                val totalItems = layoutInfo.totalItemsCount()
                var fraction = 0.0f
                if (totalItems != 0) {
                    val item = itemState.value as ListItemInfo?
                    if (item != null) {
                        val scrollOffset = state.position.scrollOffset()
                        // A zero-sized first item counts as not scrolled, which avoids dividing by
                        // zero.
                        val offsetFraction = if (item.getSize() == 0) 0.0f else scrollOffset.toFloat() / item.getSize()
                        val lastItem = CollectionUtils.last(layoutInfo.visibleItems()) as ListItemInfo
                        val viewportSize = layoutInfo.viewportEnd() - layoutInfo.viewportStart()
                        // When the last item has size zero, the fraction stays 0, so the hidden
                        // part below becomes 1 and the whole last item counts as hidden.
                        if (lastItem.getSize() != 0) {
                            fraction = (viewportSize - lastItem.getOffset()).toFloat() / lastItem.getSize()
                        }
                        val hiddenPart = 1.0f - fraction
                        // One more item is subtracted when the flag in the third state is true.
                        fraction = (layoutInfo.visibleItems().size - (if (lastItemExtraState.value as Boolean) 1 else 0) - offsetFraction - hiddenPart) /
                            layoutInfo.totalItemsCount()
                    }
                }
                return fraction
            }

            16 -> {
                // Kind 16 converts the measured pixel size to Dp through the density, then adds
                // the Dp value held in the second state.
                val dp = (first as ScreenDensity).toDp((third as MeasuredContent).measuredSize()) +
                    ((second as State<*>).value as DpValue).value
                return DpValue(dp)
            }

            20 -> return bringIntoViewRect()

            else -> {
                // Any kind not listed above is an effect, so invoke runs it and returns Unit.
                runEffect()
                return Unit
            }
        }
    }

    /**
     * Holds the side-effect bodies. Its else branch also catches any kind with no branch of its
     * own here, including kinds that invoke normally handles, if this method is called directly.
     */
    fun runEffect() {
        when (kind) {
            // Kind 3 has four outcomes. If replacement content is present, it is composed inside a
            // movable group. If the composer is reusing and earlier content sits in third, that
            // content is composed instead. If there are no pending invalidations, the group is
            // skipped. Otherwise the existing group is recomposed up to its end.
            3 -> {
                val replace = first as Function2<*, *, *>?
                val key = ComposeRuntime.contentKey
                if (replace != null) {
                    val composer = second as ComposerImpl
                    composer.startMovableGroup(200, key)
                    ComposeRuntime.invokeComposable(composer, replace)
                    composer.endGroup(false)
                } else {
                    val composer = second as ComposerImpl
                    // The earlier content is used only when it is neither null nor the empty-slot
                    // marker.
                    if (composer.reusing && third != null && third != EmptySlot.INSTANCE) {
                        composer.startMovableGroup(200, key)
                        ComposeRuntime.invokeComposable(composer, third as Function2<*, *, *>)
                        composer.endGroup(false)
                    } else if (composer.invalidations.isEmpty()) {
                        val nodeCount = composer.groupNodeCount
                        // The value returned by skipGroup is added to groupNodeCount, so node
                        // totals stay correct even though the group's content is never visited.
                        composer.groupNodeCount = composer.reader.skipGroup() + nodeCount
                    } else {
                        val reader = composer.reader
                        val groupKey = reader.groupKey()
                        val currentGroup = reader.currentGroup
                        val currentEnd = reader.currentEnd
                        val groups = reader.groups
                        // The object key is read only while the reader is inside its current
                        // range; at the end of the range it is null.
                        val objectKey = if (currentGroup < currentEnd) reader.objectKey(groups, currentGroup) else null
                        val aux = reader.groupAux()
                        // The reader's own key, object key and aux are passed on so that the
                        // composer's group matches the one already recorded.
                        composer.startReaderGroup(groupKey, objectKey, aux)
                        composer.startGroup(null, ComposeRuntime.isNode(groups, reader.currentGroup))
                        composer.recomposeToGroupEnd()
                        // The reader's group is closed before the composer's reader group, the
                        // reverse of the order in which they were opened.
                        reader.endGroup()
                        composer.endReaderGroup(groupKey, objectKey, aux)
                    }
                }
            }

            4 -> {
                // Kind 4 runs a lookahead placement pass. It records each child's placement and
                // clears it, runs placement between the start and end phase markers, and marks any
                // child left unplaced.
                val lookahead = first as LookaheadDelegate
                val children = lookahead.holder.node.children()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        // The !! requires every child to have a lookahead delegate, otherwise a
                        // NullPointerException is thrown. isPlaced is cleared here so that only
                        // placement in this pass sets it again.
                        val delegate = (content[index] as LayoutNode).layoutDelegates.lookaheadDelegate!!
                        delegate.wasPlaced = delegate.isPlaced
                        delegate.isPlaced = false
                    } while (++index < childCount)
                }

                val holderChildren = (second as NodeHolder).node.children()
                val holderCount = holderChildren.size
                if (holderCount > 0) {
                    val content = holderChildren.content
                    var index = 0
                    do {
                        val node = content[index] as LayoutNode
                        // Only children whose usage is 2 are moved to 3; all others are left as
                        // they are.
                        if (node.lookaheadPlaceUsage == 2) {
                            node.lookaheadPlaceUsage = 3
                        }
                    } while (++index < holderCount)
                }

                lookahead.setPhase(LayoutPhase.LOOKAHEAD_LAYOUT_START)
                (third as Coordinator).measureResult().placeChildren()
                lookahead.setPhase(LayoutPhase.LOOKAHEAD_LAYOUT_END)

                val updatedChildren = lookahead.holder.node.children()
                val updatedCount = updatedChildren.size
                if (updatedCount > 0) {
                    val content = updatedChildren.content
                    var index = 0
                    do {
                        val delegate = (content[index] as LayoutNode).layoutDelegates.lookaheadDelegate!!
                        // A child that placeChildren did not place in this pass is told so through
                        // markNotPlaced.
                        if (!delegate.isPlaced) {
                            delegate.markNotPlaced()
                        }
                    } while (++index < updatedCount)
                }
            }

            5 -> {
                // Kind 5 is the main layout pass. It saves each child's place order and resets it
                // to Int.MAX_VALUE before placing, then compares the orders afterwards.
                val holder = first as NodeHolder
                val root = holder.node
                // Restarts the order counter, so placement numbers the children again from 0 in
                // this pass.
                root.nextPlaceOrder = 0
                val children = root.children()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val node = content[index] as LayoutNode
                        node.previousPlaceOrder = node.placeOrder
                        // Int.MAX_VALUE marks a child as not placed yet. A child still holding it
                        // after placement was skipped in this pass.
                        node.placeOrder = Int.MAX_VALUE
                        if (node.placeUsage == 2) {
                            node.placeUsage = 3
                        }
                    } while (++index < childCount)
                }

                val measureDelegate = second as MeasureDelegate
                measureDelegate.setPhase(LayoutPhase.LAYOUT_START)
                (third as LayoutNode).innerCoordinator().measureResult().placeChildren()

                val parent = holder.node
                val placed = parent.children()
                val placedCount = placed.size
                if (placedCount > 0) {
                    val content = placed.content
                    var index = 0
                    do {
                        val node = content[index] as LayoutNode
                        // For example, a child placed second last time and third now triggers
                        // invalidation, and a child still at Int.MAX_VALUE is also removed from
                        // placement. Invalidation can repeat once for each changed child.
                        if (node.previousPlaceOrder != node.placeOrder) {
                            parent.invalidateZOrder()
                            parent.invalidateLayer()
                            if (node.placeOrder == Int.MAX_VALUE) {
                                node.onRemovedFromPlacement()
                            }
                        }
                        index++
                    } while (index < placedCount)
                }
                // The LAYOUT_END marker is set only after every child has been compared.
                measureDelegate.setPhase(LayoutPhase.LAYOUT_END)
            }

            6 -> {
                // Kind 6 removes the attach listener from the view, then removes the container
                // listener from the collection reached through com.bumptech.glide.d_2.M(view).a.
                val view = first as HostView
                view.removeOnAttachStateChangeListener(second as AttachListener)
                val listener = third as ContainerListener
                com.bumptech.glide.d_2.M(view).a.remove(listener)
            }

            7 -> {
                (first as SceneHost).sceneHandler.handle(second as ViewGroup, third)
            }

            8 -> {
                (first as LoadRequest).result = second as LoadResult
                (third as Ref.BooleanRef).element = true
            }

            // Kind 9 draws a 2D drawable with the texture program. It runs the pre-draw hook,
            // uploads the MVP matrix and the optional texture transform, and binds positions and
            // optional texture coordinates. It then draws, disables the arrays and runs the
            // post-draw hook.
            9 -> {
                val program = first as Program
                val drawable = second as VertexDrawable
                val mvp = third as FloatArray
                val textureProgram = program as TextureProgram
                // Any drawable other than a Shape2d is rejected with a RuntimeException before any
                // GL state changes.
                if (drawable !is Shape2d) {
                    throw RuntimeException("GlTextureProgram only supports 2D drawables.")
                }
                textureProgram.drawHook?.onPreDraw()

                GLES20.glUniformMatrix4fv(textureProgram.mvpHandle.uniformLocation, 1, false, mvp, 0)
                GlErrors.check("glUniformMatrix4fv")

                val textureTransformHandle = textureProgram.textureTransformHandle
                if (textureTransformHandle != null) {
                    GLES20.glUniformMatrix4fv(textureTransformHandle.uniformLocation, 1, false, textureProgram.textureTransform, 0)
                    GlErrors.check("glUniformMatrix4fv")
                }

                val positionHandle = textureProgram.positionHandle
                GLES20.glEnableVertexAttribArray(positionHandle.attribLocation)
                GlErrors.check("glEnableVertexAttribArray")
                // Two floats are read per vertex, and the stride is coordsPerVertex * 4 bytes
                // because each float takes 4 bytes. With 3 coordinates per vertex, for example,
                // the stride is 12 and only the first two are used.
                GLES20.glVertexAttribPointer(
                    positionHandle.attribLocation,
                    2,
                    GLES20.GL_FLOAT,
                    false,
                    drawable.coordsPerVertex() * 4,
                    drawable.vertexArray(),
                )
                GlErrors.check("glVertexAttribPointer")

                val texCoordsHandle = textureProgram.textureCoordsHandle
                if (texCoordsHandle != null) {
                    // Texture coordinates are recomputed only when the drawable or its version changed
                    if (drawable != textureProgram.lastDrawable || drawable.version != textureProgram.lastDrawableVersion) {
                        textureProgram.lastDrawable = drawable
                        val shape = drawable
                        textureProgram.lastDrawableVersion = drawable.version
                        val bounds = textureProgram.lastDrawableBounds
                        // The extremes start at the opposite ends of the float range, so the first
                        // vertex sets every edge.
                        var top = -Float.MAX_VALUE
                        var index = 0
                        var bottom = Float.MAX_VALUE
                        var left = Float.MAX_VALUE
                        var right = -Float.MAX_VALUE
                        // Requires a BufferedShape2d. Values are read as interleaved pairs: even
                        // indices are x and widen left and right, odd indices are y and widen top
                        // and bottom.
                        val vertices = (shape as BufferedShape2d).vertices
                        while (vertices.hasRemaining()) {
                            val value = vertices.get()
                            if (index % 2 == 0) {
                                left = Math.min(left, value)
                                right = Math.max(right, value)
                            } else {
                                top = Math.max(top, value)
                                bottom = Math.min(bottom, value)
                            }
                            index++
                        }
                        // get() moved the buffer position to the end, so it is rewound for later
                        // readers.
                        vertices.rewind()
                        bounds.set(left, top, right, bottom)

                        // Two texture coordinates per vertex; for example, a limit of 12 floats at
                        // 3 per vertex gives 4 vertices and 8 coordinates.
                        val coordsCount = drawable.vertexArray().limit() / drawable.coordsPerVertex() * 2
                        // The buffer is reallocated only when it is too small; otherwise it is
                        // reused, with its limit cut to the exact count.
                        if (textureProgram.textureCoords.capacity() < coordsCount) {
                            textureProgram.textureCoords = Buffers.floatBuffer(coordsCount)
                        }
                        textureProgram.textureCoords.clear()
                        textureProgram.textureCoords.limit(coordsCount)

                        for (i in 0 until coordsCount) {
                            val isX = i % 2 == 0
                            val coord = drawable.vertexArray().get(i)
                            val minEdge = if (isX) bounds.left else bounds.bottom
                            val maxEdge = if (isX) bounds.right else bounds.top
                            val vertexIndex = i / 2
                            // Each value is mapped from the bounding box onto the 0..1 range. For
                            // example, x = 50 with left 0 and right 200 becomes 0.25.
                            textureProgram.textureCoords.put((coord - minEdge) / (maxEdge - minEdge) * 1.0f + 0.0f)
                        }
                    }

                    // Rewound on every draw, because filling it moved the position and GL should
                    // read from index 0.
                    textureProgram.textureCoords.rewind()
                    GLES20.glEnableVertexAttribArray(texCoordsHandle.attribLocation)
                    GlErrors.check("glEnableVertexAttribArray")
                    GLES20.glVertexAttribPointer(
                        texCoordsHandle.attribLocation,
                        2,
                        GLES20.GL_FLOAT,
                        false,
                        drawable.coordsPerVertex() * 4,
                        textureProgram.textureCoords,
                    )
                    GlErrors.check("glVertexAttribPointer")
                }

                drawable.draw()

                // Both attribute arrays are disabled after drawing, so they don't stay enabled for
                // later draws.
                GLES20.glDisableVertexAttribArray(positionHandle.attribLocation)
                if (texCoordsHandle != null) {
                    GLES20.glDisableVertexAttribArray(texCoordsHandle.attribLocation)
                }

                textureProgram.drawHook?.onPostDraw()
                GlErrors.check("onPostDraw end")
            }

            11 -> {
                // Kind 11 on API 33 or later posts a permission request to the main thread, with a
                // callback that carries the activity, the save state and the flag reference. Older
                // versions call EditorActivity.P directly with the flag's current value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val activity = first as EditorActivity
                    val requester = PermissionRequester(activity)
                    val permissions = EditorPermissions.REQUIRED
                    val callback = SaveCallback(activity, second as EditorSaveState, third as Ref.BooleanRef)
                    ThreadUtils.runOnMainThread(PermissionTask(requester, permissions, callback, 2))
                } else {
                    EditorActivity.P(
                        first as EditorActivity,
                        second as EditorSaveState,
                        (third as Ref.BooleanRef).element)
                }
            }

            12 -> {
                val button = first as GalleryButton
                // Kind 12 reads both refs when it runs, so the latest bitmap and rotation are
                // applied.
                button.setImageBitmap((second as Ref.ObjectRef<*>).element as Bitmap)
                button.setRotation((third as Ref.FloatRef).element)
            }

            13 -> {
                (third as MutableState<Any?>).value = false
                val model = first as ViewerModel
                val holder = model.resourceHolder
                val resource = holder.value as ReleasableResource?
                resource?.close()
                // The holder is cleared after close, so the closed resource is not handed out
                // again.
                holder.value = null
                val items = model.state().items
                if (!items.isEmpty()) {
                    // The task receives the items list captured before the state is replaced. The
                    // state is emptied immediately, without waiting for the task to finish.
                    Intrinsics.launch(AppScope.INSTANCE, AppDispatchers.background, 0, ReleaseItemsTask(items, model, null), 2)
                    model.updateState(ViewerState.copy(model.state(), null, EmptyItems.INSTANCE, 0L, false, null, 29))
                }
                // If no activity is found for the context, checkNotNull throws
                // IllegalStateException before finish runs.
                val activity = checkNotNull(ContextUtils.findActivity(second as Context))
                activity.finish()
            }

            14 -> {
                (first as Callback).invoke((second as Choice).value)
                (third as MutableState<Any?>).value = false
            }

            17 -> {
                // Kind 17 sends ValueCommitted only when the slider's value differs from the
                // stored number. At 0.5 against 0.5, nothing is sent.
                if ((first as SliderState).value != ((third as MutableState<*>).value as Number).toFloat()) {
                    (second as Callback).invoke(ValueCommitted.INSTANCE)
                }
            }

            18 -> {
                (third as MutableState<Any?>).value = false
                (first as Callback).invoke(StateEvent(StateLambda(second as MutableState<*>, 7)))
            }

            19 -> {
                (third as MutableState<Any?>).value = false
                (first as Callback).invoke(OpenAction(ItemRef((second as ItemModel).details().id)))
            }

            21 -> {
                // Kind 21 resets the input to empty text with a collapsed range at 0 while keeping
                // its composition. It then submits the draft's text, which is read from second
                // rather than from the cleared input, so clearing first loses nothing.
                val state = third as MutableState<Any?>
                val current = state.value as InputValue
                val range = TextRanges.of(0, 0)
                val composition = current.composition
                state.value = InputValue(StyledText("", null, 6), range, composition)
                (first as Callback).invoke(SubmitText((second as Draft).text))
            }

            22 -> {
                (first as Function2<String, Payload, Any?>).invoke(second as String, third as Payload)
            }

            else -> {
                (first as Callback).invoke(true)
                (third as MutableState<Any?>).value = ScreenShown(second as ScreenModel)
            }
        }
    }
}
