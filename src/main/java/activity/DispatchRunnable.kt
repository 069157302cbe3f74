/*
 * Packs a target, an int code and a payload into one Runnable. When run, it casts the target and
 * payload to the types its kind expects and forwards the code. The kinds cover activity result
 * delivery, intent-sender failures, status and update listeners, camera exposure and capture
 * callbacks, listener-set notification, media analytics and DRM events, overlay callbacks, stream
 * items and fetch results. A kind that does not match its target or payload fails with
 * ClassCastException when run, not when built.
 */
package activity

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Pair
import app.activityresult.ResultCallback
import app.activityresult.ResultRegistry
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import app.camera.CaptureController
import app.camera.ExposureController
import app.camera.ExposureResultListener
import app.camera.SharedState
import app.camera.StateCallbackWrapper
import app.capture.CaptureCallbackWrapper
import app.concurrent.Completer
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import app.failures.CameraErrors
import app.fetch.FetchResult
import app.holder.HolderBase
import app.listeners.ListenerEvent
import app.listeners.ListenerHolder
import app.logging.FloatFormatter
import com.google.android.exoplayer2.source.MediaSource
import app.activityresult.DelegatingHolder
import app.runtime.CallbackRouter
import app.settings.OverlayCallback
import app.settings.OverlayHost
import app.status.StatusEvent
import app.status.StatusListener
import app.status.UpdateEvent
import app.stream.StreamConsumer
import java.util.concurrent.CopyOnWriteArraySet
import ly.img.engine.internal.android.FetchAsyncService

// Runs one of several deferred callbacks, selected by kind.
class DispatchRunnable : Runnable {
    /**
     * Chooses the branch in run. Kinds 0 to 12 each have their own case, and every other value,
     * negatives included, takes the final branch.
     */
    val kind: Int
    val target: Any?
    val code: Int
    val payload: Any?

    constructor(target: Any?, code: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.code = code
        this.payload = payload
    }

    /**
     * Stores the same four fields as the first constructor, with payload and code swapped in the
     * argument list, so both constructors build identical state.
     */
    constructor(target: Any?, payload: Any?, code: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.code = code
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            0 -> {
                val registry: ResultRegistry = this.target as ComponentResultRegistry
                val holder = this.payload as DelegatingHolder
                val result = holder.delegate
                // If no key is stored for this code, the branch ends without doing anything.
                val key = registry.requestKeys.get(this.code) as String?
                if (key != null) {
                    val entry = registry.callbacks.get(key)
                    val callback = entry?.callback
                    // With no callback registered, the result waits in parsedResults and replaces
                    // any pending raw one.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, result)
                    } else {
                        val typedCallback = callback as ResultCallback<Any?>
                        // The result is delivered only if the key was still in launchedKeys.
                        // Because the key is removed here, a second result for the same launch
                        // finds nothing and is dropped.
                        if (registry.launchedKeys.remove(key)) {
                            typedCallback.onResult(result)
                        }
                    }
                }
            }

            1 -> {
                val registry: ResultRegistry = this.target as ComponentResultRegistry
                val localException = this.payload as IntentSender.SendIntentException
                // Reports the failure as result code 0. The intent carries the sender-request
                // action and holds the exception as an extra, so the caller receives it through
                // the normal result path.
                registry.dispatchResult(
                    this.code, 0, Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            localException
                        )
                )
            }

            2 -> (this.target as StatusListener).onStatus(this.code, this.payload as StatusEvent)
            3 -> (this.target as StatusListener).onUpdate(this.code, this.payload as UpdateEvent)
            4 -> {
                val control = this.target as ExposureController
                val completer = this.payload as Completer
                // If the camera is not active, the shared exposure value is reset to 0 under its
                // lock before the completer is failed.
                if (!control.isActive) {
                    val state = control.exposureState as SharedState
                    synchronized(state.lock) {
                        state.value = 0
                    }
                    CameraErrors.fail("Camera is not active.", completer)
                } else {
                    // Clears any running request first, because the two checks that follow expect
                    // both running fields to be null.
                    control.clearRunning()
                    com.bumptech.glide.d_2.E(
                        "mRunningCompleter should be null when starting set a new exposure compensation value",
                        control.runningCompleter == null
                    )
                    com.bumptech.glide.d_2.E(
                        "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
                        control.runningListener == null
                    )
                    // The listener receives code and the completer and is stored on the controller
                    // with that completer. It is added to the capture controller before
                    // submitUpdate, so it is in place when the update runs.
                    val captureResultListener = ExposureResultListener(this.code, completer)
                    control.runningListener = captureResultListener
                    control.runningCompleter = completer
                    val cameraControl = control.cameraControl as CaptureController
                    cameraControl.addCaptureListener(captureResultListener)
                    cameraControl.submitUpdate()
                }
            }

            // Passes the session from payload and code as the sequence id, in the order the
            // platform callback takes them.
            5 -> ((this.target as CaptureCallbackWrapper).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureSequenceAborted(this.payload as CameraCaptureSession, this.code)

            // Passes code as the camera error code along with the device from payload.
            6 -> ((this.target as StateCallbackWrapper).callback as CameraDevice.StateCallback)
                .onError(this.payload as CameraDevice, this.code)

            7 -> {
                val listeners = this.target as CopyOnWriteArraySet<ListenerHolder>
                val event = this.payload as ListenerEvent
                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed during
                // delivery do not affect this pass.
                val iterator: Iterator<ListenerHolder> = listeners.iterator()
                while (iterator.hasNext()) {
                    val holder = iterator.next()
                    if (holder.released) {
                        continue
                    }
                    // A code of -1 notifies without recording a flag. Any other code is added to
                    // the holder's flags before the event runs.
                    if (this.code != -1) {
                        holder.flags.add(this.code)
                    }
                    holder.pending = true
                    event.invoke(holder.listener)
                }
            }

            8 -> {
                val router = this.target as CallbackRouter
                val pair = this.payload as Pair<*, *>
                val collector = (router.owner as HolderBase).collector
                // The pair must hold an Int index first and a nullable MediaPeriodId second, or
                // the casts fail.
                val index = pair.first as Int
                val periodId = pair.second as MediaSource.MediaPeriodId?
                (collector as AnalyticsCollector).onSessionState(index, periodId, this.code)
            }

            9 -> {
                val info = this.target as DrmSessionEventListener.EventDispatcher
                val listener = this.payload as DrmSessionEventListener
                // The index and period come from the dispatcher, while the listener and the code
                // come from this runnable.
                listener.onSessionEvent(info.index, info.periodId, this.code)
            }

            // Kinds 10 and 11 differ only in whether the callback is read from an OverlayHost or
            // given directly as the target.
            10 -> (this.target as OverlayHost).callback.dispatch(this.code, this.payload)
            11 -> (this.target as OverlayCallback).dispatch(this.code, this.payload)
            12 -> {
                val state = this.target as SharedState
                if (FloatFormatter.isEnabled()) {
                    // Logging happens only when enabled and identifies the consumer by its class
                    // name and identity hash.
                    FloatFormatter.log(
                        1,
                        (state.delegate as StreamConsumer).javaClass.simpleName,
                        "(%x) Stream received (%s): %s",
                        System.identityHashCode(state.delegate as StreamConsumer),
                        this.code,
                        this.payload
                    )
                }
                // Code 1 marks the last item and goes to onLast; every other code goes to onNext.
                if (this.code == 1) {
                    (state.delegate as StreamConsumer).onLast(this.payload)
                } else {
                    (state.delegate as StreamConsumer).onNext(this.payload)
                }
            }

            else -> {
                // Files the fetch result from payload in the service under code.
                val service = this.target as FetchAsyncService
                val result = this.payload as FetchResult
                service.b.put(this.code, result)
            }
        }
    }
}
