/*
 * Packs many small callbacks into one Function1 class. The kind field picks the branch in invoke,
 * and arg0 and arg1 hold whatever that branch captured, cast back to the needed type when it runs.
 * Paired kinds (1 and 4, 6 and 10, 8 and 9, 15 and 16) go through the helpers onLayout,
 * disposableEffect, onAsset and onColorChanged. Each helper switches on kind again, so kind and
 * args must match where the object is built.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.sheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import assets.WrappedAsset
import callbacks.ClickLambda
import callbacks.DisposeLambda
import colors.ColorEntry
import colors.ColorOption
import engine.Engine
import engine.ReleaseTask
import events.AssetSelected
import events.ColorChanged
import app.editor.EmptyAction
import events.EventDispatcher
import geometry.Offset
import gestures.ScrollScope
import graphics.Color
import kotlinx.coroutines.CancellableContinuation
import lifecycle.Owner
import lifecycle.OwnerImpl
import lifecycle.StateObserver
import math.MathUtil
import measure.LayoutCoordinates
import lazy.placement.MeasuredItem
import measure.Placeable
import measure.PlacementScope
import media.PickRequest
import media.PickTarget
import options.Option
import pager.OffsetNode
import platform.AndroidUriHandler
import platform.UriHandler
import app.ui.compose.DisposableEffectResult
import app.ui.compose.DisposableEffectScope
import runtime.ObservedState
import scroll.BringIntoViewQueue
import scroll.BringIntoViewRequest
import scroll.DeltaAccumulator
import scroll.RequesterEntry
import scroll.RequesterRegistry
import scroll.RequesterRegistryImpl
import scroll.ScrollingLogic
import semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import text.AnnotatedText
import text.AnnotationRange
import engine.launchTask
import geometry.getY
import geometry.times
import lifecycle.registry
import measure.getSize
import measure.placeRelativeWithLayer
import pager.getValue
import platform.context
import text.getAnnotations

/**
 * Each cast trusts that arg0 and arg1 were built for this kind; a mismatch throws
 * ClassCastException when the branch runs, not at construction.
 */
public class SheetActionLambda(
    public val kind: Int,
    public val arg0: Any?,
    public val arg1: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kind 6 adds the entry to the registry's modifier list and returns a DisposeLambda of kind 12
     * holding that registry and entry. Kind 10 registers a StateObserver with the owner only when
     * the owner is non-null, and returns a DisposeLambda of kind 13 holding the owner (possibly
     * null) and the observer.
     */
    public fun disposableEffect(effectScope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            6 -> {
                val registry = arg0 as RequesterRegistry
                val entries = (registry as RequesterRegistryImpl).modifiers
                val entry = arg1 as RequesterEntry
                entries.add(entry)
                return DisposeLambda(12, registry, entry)
            }
            else -> {
                val observer = StateObserver(arg1 as ObservedState)
                val owner = arg0 as Owner?
                if (owner != null) {
                    (owner as OwnerImpl).registry.addObserver(observer)
                }
                return DisposeLambda(13, owner, observer)
            }
        }
    }

    public fun onLayout(scope: PlacementScope) {
        when (kind) {
            1 -> {
                val placeable = arg0 as Placeable
                val node = arg1 as OffsetNode
                // x is round(-offset * factor) and y stays 0: an offset of 2.5 with factor 100
                // gives x = -250.
                placeRelativeWithLayer(
                    scope,
                    placeable,
                    MathUtil.roundToInt(-(node.offset.getValue() as Number).toFloat() * node.factor),
                    0,
                    null,
                    12,
                )
            }
            else -> {
                val items = arg0 as List<*>
                // selected may be null; then every item is placed in list order and nothing is
                // placed afterwards. The loop compares by identity, so an equal but distinct item
                // is still placed there.
                val selected = arg1 as MeasuredItem?
                val size = items.size
                // The selected item is placed last so it is drawn on top
                for (i in 0 until size) {
                    val item = items[i] as MeasuredItem
                    if (item !== selected) {
                        item.place(scope)
                    }
                }
                selected?.place(scope)
            }
        }
    }

    /**
     * Kind 8 sends the asset as an AssetSelected event with false as its second value; kind 9
     * hands it to a plain callback. Both call the arg1 function only after the asset has been
     * delivered.
     */
    public fun onAsset(asset: WrappedAsset) {
        when (kind) {
            8 -> {
                (arg0 as EventDispatcher).dispatch(AssetSelected(asset, false))
                (arg1 as Function0<*>).invoke()
            }
            else -> {
                (arg0 as Function1<Any?, Any?>).invoke(asset)
                (arg1 as Function0<*>).invoke()
            }
        }
    }

    /**
     * Kind 15 takes the id from a ColorOption and then also sends EmptyAction to the same handler.
     * Kind 16 takes the id from a ColorEntry's option and sends only the ColorChanged.
     */
    public fun onColorChanged(color: Long) {
        when (kind) {
            15 -> {
                val changeHandler = arg0 as Function1<Any?, Any?>
                changeHandler.invoke(ColorChanged((arg1 as ColorOption).id, color))
                changeHandler.invoke(EmptyAction.INSTANCE)
            }
            else -> {
                (arg0 as Function1<Any?, Any?>).invoke(ColorChanged((arg1 as ColorEntry).option.id, color))
            }
        }
    }

    /**
     * Every branch returns Unit except kind 2, which returns the consumed Offset, and kinds 6 and
     * 10, which return a DisposableEffectResult.
     */
    public override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: arg0 is the optional content description, and arg1 is the click action,
                // wrapped in a ClickLambda of kind 17.
                val semantics = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setContentDescription(semantics, arg0 as String?)
                SemanticsProperties.onClick(semantics, null, ClickLambda(17, arg1 as Function0<*>))
                return Unit
            }
            1 -> {
                onLayout(p1 as PlacementScope)
                return Unit
            }
            2 -> {
                // Kind 2: with reverseDirection set, the delta is negated before dispatch and the
                // consumed amount is negated back, so callers see their own sign. A delta of (0,
                // 10) is dispatched as (0, -10), and a consumed (0, -4) is returned as (0, 4).
                val packed = (p1 as Offset).packedValue
                val scroll = arg0 as ScrollingLogic
                val consumed = scroll.dispatchScroll(
                    arg1 as ScrollScope,
                    if (scroll.reverseDirection) Offset.times(packed, -1f) else packed,
                    2,
                )
                val value = if (scroll.reverseDirection) Offset.times(consumed, -1f) else consumed
                return Offset(value)
            }
            3 -> {
                // Kind 3: the pending delta is read and reset to 0 before the callback runs, so
                // each delta is handed on once; anything added during the callback waits for the
                // next call.
                val accumulator = arg0 as DeltaAccumulator
                val delta = accumulator.pendingDelta
                accumulator.pendingDelta = 0f
                (arg1 as Function1<Any?, Any?>).invoke(delta)
                return Unit
            }
            4 -> {
                onLayout(p1 as PlacementScope)
                return Unit
            }
            5 -> {
                (arg0 as BringIntoViewQueue).requests.remove(arg1 as BringIntoViewRequest)
                return Unit
            }
            6 -> return disposableEffect(p1 as DisposableEffectScope)
            7 -> {
                // Kind 7: p1 is a text offset, and only the first annotation tagged "URL" at that
                // offset is opened. Nothing happens when there is none.
                val offset = (p1 as Number).toInt()
                val range = (arg0 as AnnotatedText).getAnnotations(offset, offset, "URL").firstOrNull() as AnnotationRange?
                if (range != null) {
                    val uriHandler = arg1 as UriHandler
                    try {
                        val url = range.item as String
                        val androidHandler = uriHandler as AndroidUriHandler
                        // The URL opens through an ACTION_VIEW intent started from the handler's
                        // context. If no activity can handle it, the exception is printed and the
                        // tap has no other effect.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        androidHandler.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            8 -> {
                onAsset(p1 as WrappedAsset)
                return Unit
            }
            9 -> {
                onAsset(p1 as WrappedAsset)
                return Unit
            }
            10 -> return disposableEffect(p1 as DisposableEffectScope)
            11 -> {
                // Kinds 11 and 12 forward a non-null Uri together with the captured request or
                // target, either of which may be null. A null Uri calls nothing.
                val uri = p1 as Uri?
                if (uri != null) {
                    (arg0 as Function2<Any?, Any?, Any?>).invoke(arg1 as PickRequest?, uri)
                }
                return Unit
            }
            12 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    (arg0 as Function2<Any?, Any?, Any?>).invoke(arg1 as PickTarget?, uri)
                }
                return Unit
            }
            13 -> {
                // Kind 13 writes two values into the holders in arg0 and arg1: a y coordinate
                // derived from the layout coordinates, and the upper 32 bits of the packed size as
                // an Int.
                val coordinates = p1 as LayoutCoordinates
                (arg0 as kotlin.jvm.internal.v_2).a = Offset.getY(androidx.compose.ui.layout.a_2.m(coordinates))
                (arg1 as kotlin.jvm.internal.w_2).a = (coordinates.getSize() shr 32).toInt()
                return Unit
            }
            14 -> {
                (arg0 as Function1<Any?, Any?>).invoke(arg1 as Option?)
                return Unit
            }
            15 -> {
                onColorChanged((p1 as Color).value)
                return Unit
            }
            16 -> {
                onColorChanged((p1 as Color).value)
                return Unit
            }
            else -> {
                // Remaining kinds treat p1 as a failure. A ReleaseTask is launched on the engine
                // first, and only then is the waiting continuation resumed with the same
                // exception.
                val error = p1 as Exception
                val engine = arg0 as Engine
                engine.launchTask(ReleaseTask(engine, null))
                (arg1 as CancellableContinuation<Any?>).resumeWith(Result.failure(error))
                return Unit
            }
        }
    }
}
