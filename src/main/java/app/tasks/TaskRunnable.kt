/*
 * Runs one of several unrelated tasks on five captured values, with kind choosing which. Each
 * branch casts the values to its own types, so a runnable built with values that do not match its
 * kind fails with ClassCastException. The branches cover session replacement, audio track release
 * with shared reference counting, an HTTP JSON lookup that wakes a waiting thread, setup after a
 * blocking task wait, a transaction document read, and forwarding an HTTP auth request. Kinds 0 to
 * 5 have their own branches, and every other value goes to the auth-forwarding branch.
 */
package app.tasks

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import app.action.ActionHost
import app.action.AuthRequestClient
import app.action.ReplyCallback
import app.audio.ReleaseListener
import app.callback.SetupCallback
import app.config.OptionConfig
import app.core.OptionSource
import app.core.SessionSpec
import app.core.SessionTarget
import app.playback.AudioOutput
import app.playback.ReleaseNotification
import app.result.TaskResult
import app.sdk.helpers.SdkUtils
import app.security.KeyUtils
import app.session.SessionFactory
import app.setup.SetupHandler
import app.setup.SetupOptions
import app.store.PathUtils
import app.store.TransactionHandler
import app.sync.RetryState
import app.transactions.AppRef
import app.transactions.ResultCallback
import app.transactions.TransactionHost
import app.util3.Diagnostics
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/** Runs one of several merged tasks, selected by [kind], on the captured values. */
public class TaskRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val b = first as SessionOwner
                val c = second as SessionFactory
                val d = third as SessionTarget
                val e: OptionSource = fourth as OptionConfig
                val f = fifth as SessionSpec

                // Identity check: the session is rebuilt only while d is still the owner's current
                // target, so a run scheduled for an older target does nothing.
                if (d === b.currentTarget()) {
                    b.session = c.create(d, true)
                    (e.retrieve(OptionConfig.CONSUMER_OPTION) as SessionConsumer).accept(b.session, f)
                    // The new session is assigned and handed to the consumer before the owner
                    // refreshes.
                    b.refreshSession()
                }
            }
            1 -> {
                val b = first as AudioTrack ; val c = second as ReleaseListener? ;
                val d = third as Handler ;   val e = fourth as SdkUtils ;
                val f = fifth as RetryState
                try {
                    b.flush()
                    b.release()
                } catch (e1: Throwable) {
                    // The listener is notified only when one is set and the handler's looper
                    // thread is still alive. The failure path passes 1 and the success path passes
                    // 0.
                    if (c != null && d.looper.thread.isAlive) {
                        d.post(
                            ReleaseNotification(
                                c,
                                e,
                                1
                            )
                        )
                    }
                    // The failure path completes the retry state and decrements the counter before
                    // rethrowing, so the count stays balanced whether or not release succeeds.
                    f.complete()
                    synchronized (AudioOutput.releaseLock) {
                        // Under releaseLock, the release that brings the shared count to zero
                        // shuts down and clears the executor. With two pending releases, the first
                        // goes from 2 to 1 and leaves the executor running, and the second goes
                        // from 1 to 0 and shuts it down.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                    throw e1
                }
                if (c != null && d.looper.thread.isAlive) {
                    d.post(
                        ReleaseNotification(
                            c,
                            e,
                            0
                        )
                    )
                }
                f.complete()
                synchronized (AudioOutput.releaseLock) {
                    if (--AudioOutput.pendingReleaseCount == 0) {
                        AudioOutput.releaseExecutor!!.shutdown()
                        AudioOutput.releaseExecutor = null
                    }
                }
            }
            2 -> {
                val b = first as URL
                val c = second as Ref.ObjectRef<String?>
                val d = third as String
                val e = fourth as ReentrantLock
                val f = fifth as Condition
                val connection = b.openConnection() as HttpURLConnection
                try {
                    try {
                        val inp: BufferedReader = connection.inputStream.bufferedReader()

                        val responseBody: String = inp.readText()

                        connection.inputStream.close()
                        val jsonObject = JSONObject(responseBody)
                        // optString returns an empty string when key d is missing. If reading or
                        // parsing throws, c.element keeps its earlier value.
                        c.element = jsonObject.optString(d)
                    }
                    catch (e2: Exception) {
                        Log.d(KeyUtils::class.java.name, e2.message?:"Error getting public key")
                    }

                } finally {
                    connection.disconnect()

                    // The signal is sent in finally under the lock, which Condition.signal
                    // requires. This way the waiting thread wakes whether or not the fetch
                    // succeeded.
                    e.lock()
                    try {
                        f.signal()
                    } finally {
                        e.unlock()
                    }
                }
            }
            3 -> {
                val b = first as SetupHandler ;  val c = second as TaskCompletionSource<*>
                val d = third as Context; val e = fourth as SetupOptions
                val f = fifth as SetupCallback
                try {
                // Tasks.await blocks this thread until c's task completes, so this branch must not
                // run on the main thread. Interruption and task failure are both rethrown wrapped
                // in RuntimeException.
                b.handle(d, Tasks.await(c.task) as TaskResult?, e, f)
                } catch (e2: InterruptedException) {
                    throw RuntimeException(e2)
                } catch (e2: ExecutionException) {
                    throw RuntimeException(e2)
                }
            }
            4 -> {
                val b = first as TransactionHost ;   val c = second as AppRef
                val d = third as String; val e  = fourth as String ;val f = fifth as ResultCallback

                try {
                    val document = TransactionHost.instanceFor(c).document(d)
                    // The handler is looked up by transaction ID e; an unknown ID is reported
                    // through f.error instead of being thrown.
                    val handler = b.transactionHandlers.get(e) as TransactionHandler?
                    if (handler == null) {
                        f.error(Exception("Transaction.getDocument(): No transaction handler exists for ID: $e"))
                    } else {
                        // The handler reads the document, and the result is converted before it is
                        // passed to f.success.
                        f.success(Diagnostics.convert(handler.get(document), PathUtils.NONE))
                    }
                } catch (e2: Exception) {
                    androidx.camera.extensions.internal.sessionprocessor.e_2.H0(f, e2)
                }
            }
            5 -> {
                first as ActionHost
                throw NullPointerException()
            }
            else -> {
                // Reached for every kind other than 0 to 5; the four captured values and a new
                // ReplyCallback are forwarded to api.onHttpAuthRequest.
                val b = first as AuthRequestClient ; val c = second as WebView
                val d = third as HttpAuthHandler ; val e = fourth as String?
                val f = fifth as String?
                with(b) {
                    val onComplete = ReplyCallback(23)
                    api.onHttpAuthRequest(b, c, d, e, f, onComplete)
                }
            }
        }
    }
}
