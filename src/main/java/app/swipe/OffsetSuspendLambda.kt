/*
 * Tracks a pressed pointer. On press it writes an offset derived from the press position into
 * offsetState, then waits for the release, and resets the offset to 0 if the press is cancelled.
 * invoke unpacks the Point and calls animateOffset, which builds a fresh instance with the same
 * captured state, stores the press scope and packed position in value and timeMillis, and starts
 * it. label marks whether invokeSuspend is starting or resuming after awaitRelease. Mode 0 and
 * every other mode run the same steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.swipe

import app.common.CommonKt
import app.geometry.Point
import app.gestures.GestureCancelledException
import app.gestures.PressScope
import app.ui.compose.MutableState
import app.ui.compose.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class OffsetSuspendLambda(
    val reverse: Boolean,
    val size: Int,
    val offsetState: MutableState<Float>,
    val sizeState: State<Float>,
    continuation: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 before awaitRelease is called and 1 after; any other value makes invokeSuspend throw.
     */
    var label = 0
    var value: PressScope? = null
    /**
     * Holds the packed Point passed to invoke; Point.coordinate reads the coordinate back out of
     * it.
     */
    var timeMillis = 0L

    fun animateOffset(value: PressScope?, timeMillis: Long, complete: Continuation<Any?>): Any? {
        return when (mode) {
            0 -> {
                OffsetSuspendLambda(reverse, size, offsetState, sizeState, complete, 0).apply {
                    this.value = value
                    this.timeMillis = timeMillis
                }.invokeSuspend(Result.success(Unit))
            }
            else -> {
                OffsetSuspendLambda(reverse, size, offsetState, sizeState, complete, 1).apply {
                    this.value = value
                    this.timeMillis = timeMillis
                }.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val sizeSt = sizeState
        val sizeVal = this.size
        val rev = reverse
        val offsetSt = offsetState
        when (this.mode) {
            0 -> {
                val coroutineSingletons = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CommonKt.throwOnFailure(result)
                        val inst = value
                        val ts = timeMillis
                        // The offset is the press coordinate, or size minus it when reverse is
                        // set, less sizeState's value. With size 100, coordinate 30 and sizeState
                        // 10, that gives 60 when reversed and 20 otherwise.
                        offsetSt.value = (if (rev) sizeVal - Point.coordinate(ts) else Point.coordinate(ts)) - sizeSt.value
                        // A GestureCancelledException thrown before awaitRelease suspends is
                        // caught here and resets the offset at once.
                        try {
                            label = 1
                            if (inst!!.awaitRelease(this) === coroutineSingletons) return coroutineSingletons
                        } catch (cancelled: GestureCancelledException) {
                            // A cancelled press resets the offset.
                            offsetSt.value = 0f
                        }
                    }
                    // After resumption a failed result is rethrown. A GestureCancelledException
                    // resets the offset to 0, and any other failure propagates. On a normal
                    // release the offset keeps its last value.
                    1 -> try {
                        CommonKt.throwOnFailure(result)
                    } catch (cancelled: GestureCancelledException) {
                        offsetSt.value = 0f
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val coroutineSingletons = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CommonKt.throwOnFailure(result)
                        val inst = value
                        val ts = timeMillis
                        offsetSt.value = (if (rev) sizeVal - Point.coordinate(ts) else Point.coordinate(ts)) - sizeSt.value
                        try {
                            label = 1
                            if (inst!!.awaitRelease(this) === coroutineSingletons) return coroutineSingletons
                        } catch (cancelled: GestureCancelledException) {
                            offsetSt.value = 0f
                        }
                    }
                    1 -> try {
                        CommonKt.throwOnFailure(result)
                    } catch (cancelled: GestureCancelledException) {
                        offsetSt.value = 0f
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> animateOffset(p1 as PressScope?, (p2 as Point).packed, p3 as Continuation<Any?>)
            else -> animateOffset(p1 as PressScope?, (p2 as Point).packed, p3 as Continuation<Any?>)
        }
    }
}
