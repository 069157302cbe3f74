/*
 * Packs many unrelated one-argument callbacks into one class, each instance holding a captured
 * target and a kind number. invoke switches on kind and casts both target and the argument to the
 * types that branch expects, so a mismatched pairing fails with ClassCastException. Several kinds
 * share the helper methods for zoom, item keys, result delivery, transition specs and disposable
 * effects. Each helper switches on the same kind again, so the kind chosen at construction also
 * picks the helper's branch. Any kind that invoke does not list falls through to the text-input
 * branch at its end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ly.img.android.pesdk.utils

import adapter.AdapterContext
import anim.AnimationSpec
import anim.DefaultSpecs
import anim.Fade
import anim.spec
import anim.NavItemState
import anim.NavItemStateHolder
import anim.Scale
import anim.TransitionSegment
import anim.ValueHolderState
import anim.isTransitioningTo
import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.assets.model.AssetType
import app.assets.model.LibraryItem
import bridge.ResultCallback
import app.camera.ui2.CameraController
import math.MathUtils
import androidx.camera.core.ZoomState
import app.editor.EditorPagesState
import app.editor.PageItem
import app.activity.ReleaseTask
import engine.nativecalls.SetLooping
import enterexit.EnterExitState
import enterexit.TransitionScopeHolder
import errors.UnexpectedBranchException
import export.ExportResult
import filters.ListHolder
import androidx.compose.ui.geometry.Offset
import grid.GridScope
import icons.filterAdjustmentsIcon
import layout.LayoutCoords
import app.ui.compose5.PageModel
import pages.PageModelList
import placeholders.PlaceholderItems
import promise.PendingResult
import engine.nativecalls.EngineBlockApi
import androidx.compose.foundation.gestures.ContentInViewNode as ScrollState
import ui.sheet.ValueHolder
import ui.sheet.offset
import app.checks.TypeChecks
import systembars.NavigationBarColorRestorer
import app.text.input.TextInputView
import app.timeline.PixelTimeConverter
import timeline.TimelineHolder
import unit.Density
import unit.PackedOffset
import unit.PackedSize
import unit.packed
import java.util.Stack
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.ui.panels.item.NamedItem
import ly.img.android.sdk.config.ExistingItem

/** Single-argument function whose behaviour is selected by [kind]; [target] is the captured value. */
class FunctionAdapter(

    @JvmField val target: Any?,
    @JvmField val kind: Int

) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 14 returns a ReleaseTask built from the NavItemState target with 13; every other kind,
     * such as 22 from invoke, treats target as a Window.
     */
    fun disposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            14 -> ReleaseTask(target as NavItemState, 13)
            else -> {
                val window = target as Window
                // The color is read once, when the effect is created, and handed with the window
                // to NavigationBarColorRestorer, so later changes to the bar color are not what it
                // holds.
                val navigationBarColor = window.navigationBarColor
                NavigationBarColorRestorer(window, navigationBarColor)
            }
        }
    }

    /**
     * Kind 12 reads Fade specs from a NavItemStateHolder, and every other kind, such as 13 from
     * invoke, reads Scale specs from a ValueHolderState. A PreEnter to Visible segment uses the
     * enter value, Visible to PostExit uses exit, and any other segment gets the fallback.
     */
    fun transitionSpec(segment: TransitionSegment): AnimationSpec {
        return when (kind) {
            12 -> {
                val spec: AnimationSpec? = if (segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    ((target as NavItemStateHolder).enter.value as Fade?)?.spec
                } else if (segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                    ((target as NavItemStateHolder).exit.value as Fade?)?.spec
                } else {
                    DefaultSpecs.fadeFallback
                }
                // A null enter or exit value, or a Fade with no spec, also resolves to
                // fadeFallback, so the returned spec is never null.
                spec ?: DefaultSpecs.fadeFallback
            }
            else -> {
                if (segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    ((target as ValueHolderState).enter.value as Scale?)?.spec ?: DefaultSpecs.scaleFallback
                } else if (segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                    ((target as ValueHolderState).exit.value as Scale?)?.spec ?: DefaultSpecs.scaleFallback
                } else {
                    DefaultSpecs.scaleFallback
                }
            }
        }
    }

    /**
     * Kind 5 keys by the PageModel id at index. Any other kind, such as 10 from invoke, builds a
     * string from the session id followed by the page's block, with -1 when index is outside
     * pages. Example: session id 7 with block 3 gives "73", and an out-of-range index gives "7-1".
     */
    fun itemKey(index: Int): Any? {
        return when (kind) {
            5 -> ((target as PageModelList).get(index) as PageModel).id
            else -> {
                val pagesState = target as EditorPagesState
                val page = pagesState.pages.getOrNull(index) as PageItem?
                val id = if (page != null) page.block else -1
                "" + pagesState.sessionId + id
            }
        }
    }

    /**
     * Multiplies the current zoom by factor and clamps the product to the allowed range, so
     * repeated gestures can never step outside it.
     */
    fun applyZoom(factor: Float) {
        when (kind) {
            2 -> {
                val controller = target as CameraController
                val camera = controller.camera
                if (camera != null) {
                    val cameraInfo = camera.cameraInfo
                    if (cameraInfo != null) {
                        val zoomLiveData = cameraInfo.zoomState
                        if (zoomLiveData != null) {
                            val zoomState = zoomLiveData.value as ZoomState?
                            if (zoomState != null) {
                                // Example: ratio 2.0, factor 1.5 and max 2.5 give 3.0, which is
                                // clamped to 2.5. A null at any link of the camera chain above
                                // skips the update without error.
                                val ratio = (zoomState.zoomRatio * factor).coerceIn(zoomState.minZoomRatio, zoomState.maxZoomRatio)
                                // The camera is read again before setting, and a null here also
                                // drops the zoom.
                                val currentCamera = controller.camera
                                if (currentCamera != null) {
                                    val cameraControl = currentCamera.cameraControl
                                    if (cameraControl != null) {
                                        cameraControl.setZoomRatio(ratio)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                val converter = target as PixelTimeConverter
                // The timeline zoom is clamped between defaultZoom and maxZoom, so defaultZoom is
                // the lowest zoom a gesture can reach.
                val scale = (converter.getZoom() * factor).coerceIn(converter.defaultZoom, converter.maxZoom)
                converter.zoom.value = scale
            }
            else -> {
                // Kinds other than 2 and 9 end here: TypeChecks.fail receives target, and a
                // NullPointerException is thrown after it.
                TypeChecks.fail(target)
                throw NullPointerException()
            }
        }
    }

    /**
     * Kind 6 stores the argument, which must be an Int, into the ObjectRef target. Any other kind,
     * such as 26 from invoke, treats the argument as a Result and settles the PendingResult
     * callback.
     */
    fun deliver(value: Any?) {
        when (kind) {
            6 -> (target as Ref.ObjectRef<Any?>).element = value as Int
            else -> {
                val callback = target as ResultCallback
                val result = value as Result<*>
                // Only a failed Result carries an error; a success whose value is null resolves
                // with null rather than with a map.
                val error = result.exceptionOrNull()
                if (error == null) {
                    val export = result.getOrNull() as ExportResult?
                    if (export == null) {
                        (callback as PendingResult).resolve(null)
                    } else {
                        // LinkedHashMap keeps the four keys in insertion order: scene, artifact,
                        // thumbnail, metadata.
                        val map: MutableMap<String, Any?> = LinkedHashMap()
                        map["scene"] = export.scene
                        map["artifact"] = export.artifact
                        map["thumbnail"] = export.thumbnail
                        map["metadata"] = export.metadata
                        (callback as PendingResult).resolve(map)
                    }
                } else {
                    // The rejection passes the error's localized message, which may be null,
                    // together with a fixed error code and message prefix.
                    val localizedMessage = error.localizedMessage
                    (callback as PendingResult).reject(localizedMessage, "E_EXPORT_FAILED", "Failed to export the artifact due to: ")
                }
            }
        }
    }

    /**
     * Branches that only cause an effect return Unit; the others return a value the caller uses.
     */
    override fun invoke(p1: Any?): Any? {
        val other = p1
        return when (kind) {
            0 -> { (target as N_2).b(other as K_2); Unit }
            // True when any ExistingItem identifier equals the item's key; an empty array gives
            // false.
            1 -> { val item: NamedItem = other as NamedItem; (target as Array<ExistingItem>).any { item.key == it.identifier } }
            2 -> { applyZoom((other as Number).toFloat()); Unit }
            // Checks that the argument is a Context and returns target as a SurfaceView; kind 7
            // does the same with a plain View.
            3 -> { other as Context; target as SurfaceView }
            4 -> {
                other as AdapterContext
                var icon: ImageVector? = null
                // The icon is only provided while the list has entries; it is built once and cached.
                if (!((target as ListHolder).items as Collection<*>).isEmpty()) {
                    icon = filterAdjustmentsIcon
                    if (icon == null) {
                        // Viewport and size are both 32, so one path unit equals one dp.
                        icon = ImageVector.Builder("FilterAdjustments", 32.dp, 32.dp, 32f, 32f).apply {
                            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                                moveTo(10.666f, 17.3333f)
                                curveTo(8.186f, 17.3333f, 6.1193f, 19.04f, 5.5194f, 21.3333f)
                                horizontalLineTo(2.666f)
                                verticalLineTo(24.0f)
                                horizontalLineTo(5.5194f)
                                curveTo(6.1193f, 26.2933f, 8.186f, 28.0f, 10.666f, 28.0f)
                                curveTo(13.146f, 28.0f, 15.2127f, 26.2933f, 15.8127f, 24.0f)
                                horizontalLineTo(29.3327f)
                                verticalLineTo(21.3333f)
                                horizontalLineTo(15.8127f)
                                curveTo(15.2127f, 19.04f, 13.146f, 17.3333f, 10.666f, 17.3333f)
                                close()
                                moveTo(10.666f, 25.3333f)
                                curveTo(9.1994f, 25.3333f, 7.9994f, 24.1333f, 7.9994f, 22.6667f)
                                curveTo(7.9994f, 21.2f, 9.1994f, 20.0f, 10.666f, 20.0f)
                                curveTo(12.1327f, 20.0f, 13.3327f, 21.2f, 13.3327f, 22.6667f)
                                curveTo(13.3327f, 24.1333f, 12.1327f, 25.3333f, 10.666f, 25.3333f)
                                close()
                                moveTo(26.4794f, 8.0f)
                                curveTo(25.8794f, 5.7067f, 23.8127f, 4.0f, 21.3327f, 4.0f)
                                curveTo(18.8527f, 4.0f, 16.786f, 5.7067f, 16.186f, 8.0f)
                                horizontalLineTo(2.666f)
                                verticalLineTo(10.6667f)
                                horizontalLineTo(16.186f)
                                curveTo(16.786f, 12.96f, 18.8527f, 14.6667f, 21.3327f, 14.6667f)
                                curveTo(23.8127f, 14.6667f, 25.8794f, 12.96f, 26.4794f, 10.6667f)
                                horizontalLineTo(29.3327f)
                                verticalLineTo(8.0f)
                                horizontalLineTo(26.4794f)
                                close()
                                moveTo(21.3327f, 12.0f)
                                curveTo(19.866f, 12.0f, 18.666f, 10.8f, 18.666f, 9.3333f)
                                curveTo(18.666f, 7.8667f, 19.866f, 6.6667f, 21.3327f, 6.6667f)
                                curveTo(22.7993f, 6.6667f, 23.9993f, 7.8667f, 23.9993f, 9.3333f)
                                curveTo(23.9993f, 10.8f, 22.7993f, 12.0f, 21.3327f, 12.0f)
                                close()
                            }
                        }.build()
                        filterAdjustmentsIcon = icon
                    }
                }
                icon
            }
            // Kinds 5 and 10 both go to itemKey, which tells them apart by kind.
            5 -> itemKey((other as Number).toInt())
            6 -> { deliver(other); Unit }
            7 -> { other as Context; target as View }
            8 -> {
                // The Boolean argument is not used. Looping is set to the opposite of the current
                // isLooping value, so each call toggles it.
                other as Boolean
                val playback = (target as TimelineHolder).playback
                val engine = playback.engine.blockApi
                val looping = !(playback.isLooping.value as Boolean)
                val blockId = playback.blockId
                // runBlocking holds the calling thread until SetLooping finishes, so the render
                // request below comes after the looping change.
                kotlinx.coroutines.runBlocking { SetLooping(engine, engine, blockId, looping) }
                app.scene.assets.EngineInstance.postPendingRender(engine.engine)
                Unit
            }
            9 -> { applyZoom((other as Number).toFloat()); Unit }
            10 -> itemKey((other as Number).toInt())
            11 -> {
                // A key with no size state yields PackedSize(0L) rather than null.
                val sizeState = (target as TransitionScopeHolder).targetSizeMap[other] as State<*>?
                val packed = if (sizeState != null) (sizeState.value as PackedSize).packed else 0L
                PackedSize(packed)
            }
            // Kinds 12 and 13 pick Fade or Scale specs inside transitionSpec.
            12 -> transitionSpec(other as TransitionSegment)
            13 -> transitionSpec(other as TransitionSegment)
            14 -> disposableEffect(other as DisposableEffectScope)
            15 -> {
                other as Density
                // The draggable offset is rounded to whole pixels and becomes the y of an offset
                // whose x is 0.
                val offset = androidx.compose.ui.unit.IntOffset(0, MathUtils.round((target as ValueHolder).draggable.offset())).packed
                PackedOffset(offset)
            }
            // The inner when matches 16, so the layout coordinates go to onFocusBoundsChanged.
            16 -> { val coords = other as LayoutCoords; when (kind) { 16 -> { (target as ScrollState).onFocusBoundsChanged(coords) }
                else -> { (target as Ref.FloatRef).element = Offset(androidx.compose.ui.layout.a_2.m(coords)).y }
            }; Unit }
            // Drag delta arrives with the opposite sign. It becomes 0 when the list cannot scroll
            // further that way; otherwise it is added to pendingScroll, which a remeasure
            // consumes.
            // Compose 1.7 keeps this scroll (pending scroll, remeasure, the prefetch of the next item
            // past the visible ones) in LazyListState.onScroll, which its scrollable state calls as
            // { -onScroll(-it) }: the same sign handling and the same consumed amount.
            17 -> -(target as LazyListState).onScroll(-(other as Number).toFloat())
            20 -> { applyZoom((other as Number).toFloat()); Unit }
            // Kind 22 takes the Window branch of disposableEffect.
            22 -> disposableEffect(other as DisposableEffectScope)
            // Pushes target, so the item becomes the top of the stack.
            23 -> { val dataStack = other as Stack<Any?>; dataStack.push(target as LibraryItem); Unit }
            24 -> {
                val gridScope = other as GridScope
                val assetType = target as AssetType
                var columns = 1
                // The column count follows the asset type's ordinal. For example, ordinal 4 gives
                // 4 columns, ordinal 6 keeps 1, ordinal 0 gives 3, and an ordinal above 10 throws.
                when (assetType.ordinal) {
                    0, 2, 3, 8, 9, 10 -> columns = 3
                    1, 6, 7 -> {}
                    4, 5 -> columns = 4
                    else -> throw UnexpectedBranchException(12)
                }
                // The column count is passed to items together with the shared placeholder
                // content.
                gridScope.items(columns, itemContent = PlaceholderItems.content)
                Unit
            }
            // Same body as kind 16, but here the inner when takes the else path and stores the y
            // of the position derived from coords in the FloatRef target.
            25 -> { val coords = other as LayoutCoords; when (kind) { 16 -> { (target as ScrollState).onFocusBoundsChanged(coords) }
                else -> { (target as Ref.FloatRef).element = Offset(androidx.compose.ui.layout.a_2.m(coords)).y }
            }; Unit }
            // Kind 26 reaches the Result branch of deliver. The branch after this one takes every
            // remaining kind: it casts the argument to a String command, passes it with the view's
            // handle to handleTextInputKey, and then posts a pending render for the view's engine.
            26 -> { deliver(other); Unit }
            else -> { val command = other as String; val inputView = target as TextInputView; inputView.nativeApi.handleTextInputKey(inputView.handle, command); app.scene.assets.EngineInstance.postPendingRender(inputView.engine); Unit }
        }
    }

}
