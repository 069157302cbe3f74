/*
 * Exercises TaskRunnable, whose last constructor argument picks its behaviour for the five
 * arguments before it; kinds 0 to 5 are tested here. Each test builds a runnable of one kind from
 * fakes and runs it. Kind 0 rebuilds an owner's session, kind 1 releases an AudioTrack and the
 * shared release executor, kind 2 fetches a key over HTTP and signals a waiter, kind 3 awaits a
 * Task and passes its result on, kind 4 reads a document in a transaction, and kind 5 throws.
 * Kinds 2 and 3 block, so they run on threads of their own.
 */
package app.tasks

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import app.action.ActionHost
import app.audio.ReleaseListener
import app.callback.SetupCallback
import app.config.OptionConfig
import app.core.SessionSpec
import app.core.SessionTarget
import app.playback.AudioOutput
import app.result.TaskResult
import app.sdk.helpers.SdkUtils
import app.session.SessionFactory
import app.setup.SetupHandler
import app.setup.SetupOptions
import app.store.TransactionHandler
import app.sync.RetryState
import app.transactions.AppRef
import app.transactions.ResultCallback
import app.transactions.TransactionHost
import com.google.android.gms.tasks.TaskCompletionSource
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    /**
     * Marker spec; the consumer's recorded pair shows it is passed through unchanged.
     */
    private object Spec : SessionSpec

    /** An owner whose current target can change, counting its refreshes. */
    private class Owner(var target: SessionTarget?) : SessionOwner {
        override var session: Any? = null
        var refreshes = 0
        override fun currentTarget() = target
        override fun refreshSession() { refreshes++ }
    }

    @Test
    fun kind0RebuildsTheSessionOnlyForTheOwnersCurrentTarget() {
        val target = object : SessionTarget {}
        val owner = Owner(target)
        val factory = object : SessionFactory {
            // The pair exposes the flag the runnable passes, which is true in the run below.
            override fun create(target: SessionTarget, flag: Boolean): Any? = "session" to flag
        }
        val accepted = mutableListOf<Any?>()
        val consumer = object : SessionConsumer {
            override fun accept(session: Any?, spec: SessionSpec) { accepted += session to spec }
        }
        // The runnable finds its consumer under CONSUMER_OPTION in these options.
        val options = OptionConfig(mapOf(OptionConfig.CONSUMER_OPTION to consumer))
        TaskRunnable(owner, factory, target, options, Spec, 0).run()
        assertEquals("session" to true, owner.session)
        assertEquals(listOf<Any?>(("session" to true) to Spec), accepted)
        assertEquals(1, owner.refreshes)

        // A fresh target object is not the owner's current one, so the run leaves the session and
        // the refresh count untouched.
        val stale = Owner(object : SessionTarget {})
        TaskRunnable(stale, factory, target, options, Spec, 0).run()
        assertNull(stale.session)
        assertEquals(0, stale.refreshes)
    }

    @Test
    fun kind1ReleasesTheTrackTellsTheListenerAndTheLastReleaseStopsTheExecutor() {
        val track = AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM)
        val told = mutableListOf<Pair<SdkUtils, Int>>()
        val listener = object : ReleaseListener {
            override fun onReleased(config: SdkUtils, code: Int) { told += config to code }
        }
        val config = SdkUtils()
        val released = RetryState()
        val executor = Executors.newSingleThreadExecutor()
        // The shared release count and executor are set under the same lock AudioOutput uses. With
        // a count of 1 this release is the last, so the run drops the count to 0, shuts the
        // executor down and clears it.
        synchronized(AudioOutput.releaseLock) {
            AudioOutput.pendingReleaseCount = 1
            AudioOutput.releaseExecutor = executor
        }
        TaskRunnable(track, listener, Handler(Looper.getMainLooper()), config, released, 1).run()
        // Idling means anything the run posted to the main-looper handler has happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(config to 0), told)
        assertTrue(released.isOpen)
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        assertEquals(0, AudioOutput.pendingReleaseCount)
        assertNull(AudioOutput.releaseExecutor)
        assertTrue(executor.isShutdown)
    }

    /** Runs kind 2 on a thread against a local server's body; gives what the result holds once the waiter wakes. */
    private fun fetchKey(body: String, earlier: String?): String? {
        // Port 0 lets the system pick a free port, which is read back below for the URL.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/keys") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // Pre-set to earlier, so a body without a readable key shows the old value kept.
            val result = Ref.ObjectRef<String?>().apply { element = earlier }
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val url = URL("http://localhost:${server.address.port}/keys")
            // The lock is held before the worker starts, so its signal cannot come before await.
            // Await releases the lock while waiting and returns false after 10 seconds without a
            // signal.
            lock.lock()
            try {
                Thread(TaskRunnable(url, result, "kid", lock, condition, 2)).start()
                assertTrue(condition.await(10, TimeUnit.SECONDS))
            } finally {
                lock.unlock()
            }
            return result.element
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun kind2ReadsTheKeyAndWakesTheWaiterAlsoWhenTheBodyIsNoJson() {
        assertEquals("PEM", fetchKey("{\"kid\":\"PEM\",\"other\":\"X\"}", null))
        // A body that is not JSON keeps the earlier value, yet the waiter is still woken;
        // otherwise the await assertion would fail.
        assertEquals("earlier", fetchKey("not json", "earlier"))
    }

    @Test
    fun kind3HandsTheAwaitedTaskResultToTheHandlerAndRethrowsAFailure() {
        val handled = mutableListOf<Any?>()
        val handler = object : SetupHandler {
            override fun handle(context: Context, result: TaskResult?, options: SetupOptions, callback: SetupCallback) {
                handled.addAll(listOf(context, result, options, callback))
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val options = object : SetupOptions {}
        val callback = object : SetupCallback {}
        val done = TaskCompletionSource<TaskResult>()
        val result = object : TaskResult {}
        // Tasks.await refuses the main thread, so the task runs on its own thread.
        val thread = Thread(TaskRunnable(handler, done, context, options, callback, 3))
        thread.start()
        // The worker blocks awaiting the task until this result is set.
        done.setResult(result)
        thread.join(10_000)
        assertEquals(listOf(context, result, options, callback), handled)

        val failed = TaskCompletionSource<TaskResult>()
        failed.setException(IllegalStateException("no setup"))
        var thrown: Throwable? = null
        val failing = Thread(TaskRunnable(handler, failed, context, options, callback, 3))
        // Set before start, so the failure thrown on the worker thread is captured instead of
        // lost.
        failing.setUncaughtExceptionHandler { _, e -> thrown = e }
        failing.start()
        failing.join(10_000)
        // The awaited failure arrives as an ExecutionException wrapped in a RuntimeException. The
        // handler is not called again, which leaves the four entries from the first run.
        assertTrue(thrown is RuntimeException && thrown!!.cause is ExecutionException)
        assertEquals(4, handled.size)
    }

    @Test
    fun kind4ReadsTheDocumentInItsTransactionAndReportsAMissingOne() {
        val host = TransactionHost()
        host.transactionHandlers["t1"] = object : TransactionHandler {
            override fun get(document: Any?): Any? = "read $document"
        }
        val app = object : AppRef {
            override fun document(path: String): Any? = "doc:$path"
        }
        val replies = mutableListOf<Any?>()
        val reply = object : ResultCallback {
            override fun success(value: Any?) { replies += value }
            override fun error(error: Exception) { replies += error.message }
        }
        // Transaction t1 has a handler, which reads the document at the path. t2 has none, so the
        // callback gets an error naming the missing ID.
        TaskRunnable(host, app, "users/a", "t1", reply, 4).run()
        TaskRunnable(host, app, "users/a", "t2", reply, 4).run()
        assertEquals(listOf<Any?>("read doc:users/a",
            "Transaction.getDocument(): No transaction handler exists for ID: t2"), replies)
    }

    @Test
    fun kind5AlwaysThrows() {
        assertThrows(NullPointerException::class.java) {
            // With an ActionHost and null arguments, running kind 5 throws NullPointerException.
            TaskRunnable(object : ActionHost {}, null, null, null, null, 5).run()
        }
    }
}
