package activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.OperationCanceledException
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.activityresult.ResultCallback
import app.activityresult.ResultRegistry
import app.camera.CaptureController
import app.camera.ExposureController
import app.camera.ExposureResultListener
import app.camera.SharedState
import app.concurrent.Completer
import app.listeners.ListenerEvent
import app.listeners.ListenerHolder
import app.stream.StreamConsumer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import ly.img.engine.internal.android.FetchAsyncService
import ly.img.engine.internal.api.core.CoreNativeApi
import ly.img.engine.internal.model.ProgressResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    /** A completer and the future that it completes. */
    private fun completer(): Pair<Completer, com.google.common.util.concurrent.ListenableFuture<Any?>> {
        var completer: Completer? = null
        val future = CallbackToFutureAdapter.getFuture<Any?> { completer = it; "exposure" }
        return completer!! to future
    }

    private fun failure(future: com.google.common.util.concurrent.ListenableFuture<Any?>): Throwable? =
        try {
            future.get()
            null
        } catch (e: ExecutionException) {
            e.cause
        }

    /** What the camera control was asked, in order. */
    private class RecordingControl : CaptureController {
        val calls = mutableListOf<Any>()
        override fun addCaptureListener(listener: ExposureResultListener) { calls += "add" to listener }
        override fun removeCaptureListener(listener: ExposureResultListener) { calls += "remove" to listener }
        override fun submitUpdate() { calls += "submit" }
    }

    @Test
    fun kind0ParksAResultWithoutACallbackAndDeliversEachLaunchOnce() {
        val registry: ResultRegistry = ComponentResultRegistry()
        registry.requestKeys[7] = "pick"
        registry.parsedResults["pick"] = "older"
        DispatchRunnable(registry, 7, ActivityResultContract.SynchronousResult("first"), 0).run()
        assertEquals("first", registry.parsedResults["pick"])
        assertFalse(registry.pendingResults.containsKey("pick"))

        val received = mutableListOf<Any?>()
        registry.callbacks["pick"] = ResultRegistry.CallbackEntry(ResultCallback<Any?> { received += it })
        registry.launchedKeys += "pick"
        DispatchRunnable(registry, 7, ActivityResultContract.SynchronousResult("second"), 0).run()
        DispatchRunnable(registry, 7, ActivityResultContract.SynchronousResult("third"), 0).run()
        assertEquals(listOf<Any?>("second"), received)
    }

    @Test
    fun kind1ReportsAFailedIntentSenderLaunchAsCancelledWithTheException() {
        val registry = ComponentResultRegistry()
        registry.requestKeys[3] = "sender"
        val received = mutableListOf<ActivityResult>()
        registry.callbacks["sender"] = ResultRegistry.CallbackEntry(ResultCallback<ActivityResult> { received += it })
        registry.launchedKeys += "sender"
        val exception = IntentSender.SendIntentException("gone")
        DispatchRunnable(registry, 3, exception, 1).run()
        assertEquals(1, received.size)
        assertEquals(Activity.RESULT_CANCELED, received[0].resultCode)
        val data = received[0].data!!
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", data.action)
        assertSame(exception, data.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"))
    }

    @Test
    fun kind4OnAnInactiveCameraResetsTheExposureAndFails() {
        val state = SharedState(null)
        state.value = 5
        val controller = ExposureController(RecordingControl(), state)
        val (completer, future) = completer()
        DispatchRunnable(controller, 2, completer, 4).run()
        assertEquals(0, state.value)
        assertTrue(failure(future) is OperationCanceledException)
    }

    @Test
    fun kind4OnAnActiveCameraReplacesTheRunningUpdateBeforeSubmitting() {
        val control = RecordingControl()
        val controller = ExposureController(control, SharedState(null))
        controller.isActive = true
        val (oldCompleter, oldFuture) = completer()
        val oldListener = ExposureResultListener(1, oldCompleter)
        controller.runningCompleter = oldCompleter
        controller.runningListener = oldListener
        val (completer, future) = completer()
        DispatchRunnable(controller, 2, completer, 4).run()

        assertTrue(failure(oldFuture) is OperationCanceledException)
        val listener = controller.runningListener!!
        assertEquals(2, listener.index)
        assertSame(completer, controller.runningCompleter)
        assertEquals(listOf<Any>("remove" to oldListener, "add" to listener, "submit"), control.calls)
        assertFalse(future.isDone)
    }

    @Test
    fun kind7SkipsReleasedHoldersAndRecordsTheFlagUnlessMinusOne() {
        val released = ListenerHolder("released").apply { this.released = true }
        val live = ListenerHolder("live")
        val set = CopyOnWriteArraySet(listOf(released, live))
        val told = mutableListOf<Any>()
        val event = ListenerEvent { told += it }
        DispatchRunnable(set, 5, event, 7).run()
        DispatchRunnable(set, -1, event, 7).run()
        assertEquals(listOf<Any>("live", "live"), told)
        assertTrue(live.pending)
        assertFalse(released.pending)
        val flags = live.flags.build()
        assertEquals(1, flags.size())
        assertTrue(flags.contains(5))
    }

    @Test
    fun kind12SendsCode1ToOnLastAndOtherCodesToOnNext() {
        val items = mutableListOf<String>()
        val consumer = object : StreamConsumer {
            override fun onNext(item: Any?) { items += "next $item" }
            override fun onLast(item: Any?) { items += "last $item" }
        }
        val state = SharedState(consumer)
        DispatchRunnable(state, 0, "a", 12).run()
        DispatchRunnable(state, 1, "b", 12).run()
        assertEquals(listOf("next a", "last b"), items)
    }

    @Test
    fun theLastKindStoresTheFetchResultUnderItsCode() {
        val engineId = CoreNativeApi.createEngine(-1, false, false)
        try {
            val service = FetchAsyncService.getInstance(engineId)
            val result = ProgressResult(40)
            DispatchRunnable(service, 9, result, 13).run()
            assertSame(result, service.getFetchFullState(9))
            assertEquals(40, service.getFetchProgress(9))
            assertNull(service.getFetchFullState(10))
        } finally {
            FetchAsyncService.removeInstance(engineId)
            CoreNativeApi.releaseEngine(engineId)
        }
    }
}
