/*
 * Routes messages from several unrelated sources through one Handler. An integer type set in the
 * constructor chooses the behavior, and target is cast to the matching class. Type 0 drains a
 * broadcast dispatcher's pending queue, 1 runs codec buffer work and records failures, 2 turns
 * volume key codes into events, 3 completes a platform service reply and unbinds, 4 launches a
 * session update coroutine, and 5 updates a scale controller. Any other type reschedules a
 * repeating task. If target does not match its type, the cast throws when a message arrives.
 */
package app.handlers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.broadcast.BroadcastRecord
import app.codec.CodecBufferEnqueuer
import app.codec.CodecMessageParams
import app.context.ApplicationContextHolder
import app.context.appContext
import app.crash.CrashGuard
import app.display.ScaleController
import app.display.isActive
import app.display.updateScale
import app.platform.PlatformServiceConnection
import app.scheduling.RepeatingTask
import app.sessions.SessionUpdateTask
import app.volume.VolumeKeyObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One handler shared by several message sources; [type] selects how [target] is served. */
class MessageHandler : Handler {
    /**
     * Fixed at construction; it picks the branch that handleMessage runs for every message.
     */
    @JvmField
    val type: Int

    /**
     * The object the branch works on. Its runtime class must match type, because each branch casts
     * it without checking.
     */
    @JvmField
    val target: Any

    /**
     * Type 4 on the main looper; target is the coroutine context that session updates are launched
     * in.
     */
    constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
        type = 4
        target = backgroundDispatcher
    }

    /**
     * The only constructor that takes an arbitrary type and looper, so types 0, 1 and 5 and the
     * repeating-task fallback are all built through it.
     */
    constructor(target: Any, looper: Looper, type: Int) : super(looper) {
        this.type = type
        this.target = target
    }

    constructor(observer: VolumeKeyObserver) : super(Looper.getMainLooper()) {
        type = 2
        target = observer
    }

    /**
     * Uses the no-argument Handler constructor, which binds to the calling thread's looper and is
     * deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    constructor(connection: PlatformServiceConnection) : super() {
        type = 3
        target = connection
    }

    override fun handleMessage(message: Message) {
        when (type) {
            0 -> {
                // Delivers all pending broadcasts until the queue is empty.
                if (message.what == 1) {
                    val dispatcher = target as BroadcastDispatcher
                    while (true) {
                        // Snapshot and clear happen together under the receivers lock. Receivers
                        // are then called outside the lock, and the loop takes a fresh snapshot
                        // for any broadcasts queued in the meantime.
                        val records = synchronized(dispatcher.receivers) {
                            val size = dispatcher.pendingBroadcasts.size
                            if (size <= 0) {
                                // This return leaves handleMessage entirely, because synchronized
                                // is inline, so super.handleMessage is skipped after a what-1
                                // message.
                                return
                            }
                            val pending = arrayOfNulls<BroadcastRecord>(size)
                            dispatcher.pendingBroadcasts.toArray(pending)
                            dispatcher.pendingBroadcasts.clear()
                            pending
                        }
                        for (record in records) {
                            val receivers = record!!.receivers as ArrayList<*>
                            val count = receivers.size
                            for (i in 0 until count) {
                                val receiverRecord = receivers[i] as ReceiverRecord
                                // Receivers marked dead are skipped but stay in the record's list.
                                if (!receiverRecord.dead) {
                                    receiverRecord.receiver.onReceive(dispatcher.appContext, record.intent as Intent)
                                }
                            }
                        }
                    }
                }
                // Reached only for messages other than what 1, since the drain loop exits by
                // returning.
                super.handleMessage(message)
            }
            1 -> {
                // Codec work; errors are kept as the first pending exception.
                val enqueuer = target as CodecBufferEnqueuer
                // What codes: 1 queues a plain input buffer, 2 queues a secure one under
                // QUEUE_LOCK, 3 opens the condition, and 4 applies a parameters Bundle. Any other
                // code records an IllegalStateException whose message is the code.
                val params: CodecMessageParams? = when (message.what) {
                    1 -> {
                        val queued = message.obj as CodecMessageParams
                        try {
                            enqueuer.codec.queueInputBuffer(queued.index, queued.offset, queued.size, queued.presentationTimeUs, queued.flags)
                        } catch (e: RuntimeException) {
                            val pending = enqueuer.pendingException
                            // Stores e only while no exception is pending. A failed compareAndSet
                            // is retried only while the slot is still null, so the first stored
                            // error is kept and later ones are dropped.
                            while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                        }
                        // Returned even when queuing threw, so the parameter object is still
                        // recycled.
                        queued
                    }
                    2 -> {
                        val queued = message.obj as CodecMessageParams
                        try {
                            synchronized(CodecBufferEnqueuer.QUEUE_LOCK) {
                                enqueuer.codec.queueSecureInputBuffer(queued.index, queued.offset, queued.cryptoInfo, queued.presentationTimeUs, queued.flags)
                            }
                        } catch (e: RuntimeException) {
                            val pending = enqueuer.pendingException
                            while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                        }
                        queued
                    }
                    3 -> {
                        // No codec call and no parameter object here; only the condition is
                        // opened.
                        enqueuer.condition.open()
                        null
                    }
                    4 -> {
                        val parameters = message.obj as Bundle
                        try {
                            enqueuer.codec.setParameters(parameters)
                        } catch (e: RuntimeException) {
                            val pending = enqueuer.pendingException
                            while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                        }
                        null
                    }
                    else -> {
                        val pending = enqueuer.pendingException
                        val error = IllegalStateException(message.what.toString())
                        while (!pending.compareAndSet(null, error) && pending.get() == null) {}
                        null
                    }
                }
                // Used parameter objects go back to the shared pool.
                if (params != null) {
                    val pool = CodecBufferEnqueuer.PARAMS_POOL
                    synchronized(pool) {
                        pool.add(params)
                    }
                }
            }
            2 -> {
                val observer = target as VolumeKeyObserver
                // arg1 0 sends VOLUME_DOWN and 1 sends VOLUME_UP. Other values, or a null sink,
                // send nothing.
                when (message.arg1) {
                    0 -> observer.sink?.send("VOLUME_DOWN")
                    1 -> observer.sink?.send("VOLUME_UP")
                }
            }
            3 -> {
                // CrashGuard is checked twice, and each check has its own catch that hands any
                // Throwable to CrashGuard.handleThrowable.
                if (!CrashGuard.isCrashing(this)) {
                    try {
                        if (!CrashGuard.isCrashing(this)) {
                            try {
                                val connection = target as PlatformServiceConnection
                                // Messages of any other what are ignored and leave the service
                                // bound.
                                if (message.what == connection.replyMessageType) {
                                    val data = message.data
                                    // An error type in the reply makes the result null; otherwise
                                    // the whole data Bundle is passed on.
                                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                        connection.handleResult(null)
                                    } else {
                                        connection.handleResult(data)
                                    }
                                    // Unbinding comes after the result is handled. The
                                    // IllegalArgumentException that unbindService throws for a
                                    // connection that is not registered is swallowed.
                                    try {
                                        connection.context.unbindService(connection)
                                    } catch (e: IllegalArgumentException) {
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(this, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(this, e)
                    }
                }
            }
            4 -> {
                if (message.what == 3) {
                    val data: Bundle? = message.data
                    // A missing Bundle or extra falls back to an empty string, so
                    // SessionUpdateTask always gets a non-null id.
                    val sessionId = data?.getString("SessionUpdateExtra") ?: ""
                    Log.d("SessionLifecycleClient", "Session update received.")
                    // A new CoroutineScope over the target context is built for each update
                    // message, and the launched Job is not kept.
                    CoroutineScope(target as CoroutineContext).launch(block = SessionUpdateTask(sessionId, null))
                } else {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: $message")
                    super.handleMessage(message)
                }
            }
            5 -> {
                val what = message.what
                // 1001 rereads the density from the application context's display metrics, and
                // 1002 takes the new scale as a Float in obj. Both do nothing when the controller
                // is not active, and other codes are ignored.
                if (what == 1001) {
                    val controller = target as ScaleController
                    if (controller.isActive()) {
                        // Throws when ApplicationContextHolder has no context yet, but only for an
                        // active controller receiving 1001.
                        val context = ApplicationContextHolder.appContext
                            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")
                        controller.updateScale(context.resources.displayMetrics.density)
                    }
                } else if (what == 1002) {
                    val controller = target as ScaleController
                    if (controller.isActive()) {
                        controller.updateScale(message.obj as Float)
                    }
                }
            }
            else -> {
                // Any type outside 0 to 5 treats target as a RepeatingTask. After the default
                // handling it calls schedule with the task's own interval on every message,
                // whatever its what code.
                super.handleMessage(message)
                val task = target as RepeatingTask
                task.schedule(task.interval)
            }
        }
    }
}
