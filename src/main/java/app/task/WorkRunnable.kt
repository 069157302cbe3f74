/*
 * Runs one of several unrelated background jobs chosen by an integer kind, holding its inputs in
 * four untyped slots whose meaning each branch fixes by casting. The jobs include closing a menu
 * and running an item's submenu action, toggling constraint proxy components from broadcast
 * extras, recording worker progress in a transaction, copying a file into a pipe, measurement
 * service calls, a storage metadata fetch, deleting a database, forwarding call-closed events,
 * releasing shared resources and rendering an editor export. Callers must pair each kind with the
 * slot types its branch casts to. Kind 9 has its own constructor that builds the request sender,
 * and kind 4 creates a kind-7 instance of this class to run on the service.
 */
package app.task

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import app.work.ConstraintProxies
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import app.channel.MethodResult
import app.check.Checks
import com.google.android.gms.common.util.DefaultClock
import app.concurrent.SettableResult
import app.export.ExportCallback
import app.export.ExportListener
import app.gms.PlayServicesAvailability
import app.holder.MeasurementHolder
import app.logging.LogLevels
import app.measurement.AppMetadata
import app.measurement.EventParcel
import app.measurement.MeasurementRuntime
import app.measurement.MeasurementServiceClient
import app.measurement.ServiceQueryTask
import app.menu.HoverHandler
import app.metadata.MetadataBuilder
import app.network.MetadataRequest
import app.network.RequestSender
import app.plugin.MethodResultHandler
import license.SettingsMode as ProductType
import app.reply.ResultWrapper
import app.res.ClassArrays
import app.rpc.CallProgress
import app.rpc.ListenerForwarder
import app.rpc.ResourceEntry
import app.rpc.ResourceType
import app.rpc.RetryStream
import app.rpc.SharedResources
import app.rpc.StreamState
import app.rpccore.CallHeaders
import app.rpccore.CallStatus
import app.sqlite.DatabaseEntry
import app.sqlite.DatabasePlugin
import app.settings.StateHandler as StateRegistry
import app.sync.Signals
import app.util3.DebugLog
import app.work.ComponentToggler
import app.work.ProgressUpdater
import app.work.getSpec
import app.work.progressDao
import androidx.work.impl.model.WorkProgress
import app.worker.WorkData
import app.worker.WorkLogger
import androidx.work.WorkInfo
import com.google.android.gms.internal.measurement.zzdo
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import org.json.JSONException
import androidx.appcompat.view.menu.MenuBuilder

class WorkRunnable : Runnable {
    /**
     * Selects the branch run() takes; a slot holding the wrong type fails with ClassCastException
     * only when run() executes.
     */
    val kind: Int
    val payload: Any?
    val context: Any?
    val owner: Any?
    var result: Any? = null

    /**
     * Its argument order differs from the next constructor (payload first, owner fourth), so
     * callers must match positions to fields.
     */
    constructor(payload: Any?, context: Any?, result: MethodResultHandler?, owner: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.context = context
        this.result = result
        this.owner = owner
    }

    /**
     * Owner-first form; kind 4 uses it to queue kind 7 with the client as owner, the event as
     * payload, the app id as context and the target as result.
     */
    constructor(owner: Any?, payload: Any?, context: Any?, result: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.context = context
        this.result = result
    }

    /**
     * Prepares kind 9. The TaskCompletionSource goes into context, and owner becomes a
     * RequestSender built from the storage's app context, its two providers and its f value.
     * Result stays null until run() parses the metadata.
     */
    constructor(payload: com.google.firebase.storage.n_2, source: TaskCompletionSource<*>) {
        this.kind = 9
        this.payload = payload
        this.context = source
        // Throwing here means no runnable is created when b().a() equals a(), so nothing reaches
        // run().
        if (payload.b().a().equals(payload.a())) {
            throw IllegalArgumentException("getMetadata() is not supported at the root of the bucket.")
        }
        val storage = payload.b
        RequestSender.sharedState
        val app = storage.a
        app.checkNotDeleted()
        val appContext = app.applicationContext
        val authProvider = storage.b()
        val appCheckProvider = storage.a()
        val maxRetryTime = storage.f
        this.owner = RequestSender(appContext, authProvider, appCheckProvider, maxRetryTime)
    }

    /**
     * Any open menu entry is closed while the popup's closeImmediately flag is raised, and the
     * flag is lowered again afterwards. The item's action is then performed on the MenuBuilder
     * only if the item is enabled and has a submenu. A null payload skips the closing step.
     */
    private fun handleMenuItem() {
        val entry = payload as OpenMenuEntry?
        if (entry != null) {
            ((owner as HoverHandler).popup as MenuPopup).closeImmediately = true
            entry.menu.close(false)
            ((owner as HoverHandler).popup as MenuPopup).closeImmediately = false
        }
        val menuItem = context as MenuItem
        if (menuItem.isEnabled && menuItem.hasSubMenu()) {
            (result as MenuBuilder).performAction(menuItem, null, 4)
        }
    }

    /**
     * Reads four boolean extras, each false when absent, logs them, and then sets the matching
     * proxy component's enabled state to that value.
     */
    private fun updateProxies() {
        try {
            val intent = payload as Intent
            val batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
            val batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
            val storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
            val networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
            WorkLogger.get().debug(
                ConstraintProxies.updateReceiverTag,
                String.format(
                    "Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)",
                    batteryNotLow, batteryCharging, storageNotLow, networkState
                )
            )
            // A missing extra therefore passes false for its proxy rather than leaving it as it
            // was.
            ComponentToggler.setEnabled(context as Context, ConstraintProxies.BatteryNotLowProxy, batteryNotLow)
            ComponentToggler.setEnabled(context as Context, ConstraintProxies.BatteryChargingProxy, batteryCharging)
            ComponentToggler.setEnabled(context as Context, ConstraintProxies.StorageNotLowProxy, storageNotLow)
            ComponentToggler.setEnabled(context as Context, ConstraintProxies.NetworkStateProxy, networkState)
        } finally {
            // finish() sits in finally, so the broadcast's pending result is completed even if a
            // cast or a toggle throws.
            val result = this.result as BroadcastReceiver.PendingResult
            result.finish()
        }
    }

    /**
     * Kinds 0 to 14 each have their own branch; any other kind runs the editor export render at
     * the end.
     */
    override fun run() {
        when (kind) {
            0 -> handleMenuItem()
            1 -> updateProxies()
            // Records worker progress inside a transaction. A missing WorkSpec throws, a RUNNING
            // spec gets a WorkProgress row, and any other state only logs a warning; in both
            // non-throwing cases the future is resolved with null.
            2 -> {
                val id = (payload as UUID).toString()
                val logger = WorkLogger.get()
                val tag = ProgressUpdater.TAG
                logger.debug(tag, String.format("Updating progress for %s (%s)", payload as UUID, context as WorkData))
                (owner as ProgressUpdater).database.beginTransaction()
                try {
                    val spec = (owner as ProgressUpdater).database.workSpecDao().getSpec(id)
                    // The throw is caught below, so the caller sees it as the future's exception
                    // rather than as an exception escaping run().
                    if (spec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    if (spec.state == WorkInfo.State.RUNNING) {
                        val progress = WorkProgress(id, context as WorkData)
                        (owner as ProgressUpdater).database.progressDao().insert(progress)
                    } else {
                        WorkLogger.get().warning(
                            tag,
                            String.format("Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING state.", id)
                        )
                    }
                    (result as SettableResult).set(null)
                    (owner as ProgressUpdater).database.setTransactionSuccessful()
                } catch (ex: Throwable) {
                    // endTransaction runs in finally on both paths. Without
                    // setTransactionSuccessful the SQLite transaction is not committed, so an
                    // insert made before a failure is discarded.
                    WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", ex)
                    (result as SettableResult).setException(ex)
                } finally {
                    (owner as ProgressUpdater).database.endTransaction()
                }
            }
            // Copies the source file into the pipe with a shell cat and waits for it to finish.
            // Any exit code, nonzero included, is sent as success with rc as the value. An
            // IOException or InterruptedException becomes the try's value and is reported as
            // WRITE_TO_PIPE_FAILED.
            3 -> {
                val error: Exception = try {
                    val source = payload as String
                    val pipe = context as String
                    Log.d("ffmpeg-kit-flutter", String.format("Starting copy %s to pipe %s operation.", source, pipe))
                    // Elapsed time is logged in whole seconds by integer division, so a 1500 ms
                    // copy logs 1.
                    val startTime = System.currentTimeMillis()
                    // Paths are passed as positional shell arguments, never parsed as shell code
                    val rc = Runtime.getRuntime()
                        .exec(arrayOf("sh", "-c", "cat \"\$1\" > \"\$2\"", "sh", source, pipe))
                        .waitFor()
                    val endTime = System.currentTimeMillis()
                    Log.d(
                        "ffmpeg-kit-flutter",
                        String.format(
                            "Copying %s to pipe %s operation completed with rc %d in %d seconds.",
                            source, pipe, rc, (endTime - startTime) / 1000L
                        )
                    )
                    (result as MethodResultHandler).sendSuccess(owner as MethodResult, rc)
                    // Returning here skips the error report below, which only the two caught
                    // exception types reach.
                    return
                } catch (ex: IOException) {
                    ex
                } catch (ex: InterruptedException) {
                    ex
                }
                Log.e(
                    "ffmpeg-kit-flutter",
                    String.format("Copy %s to pipe %s failed with error.", payload as String, context as String),
                    error
                )
                (result as MethodResultHandler).sendError(owner as MethodResult, "WRITE_TO_PIPE_FAILED", error.message)
            }
            // Runs on the worker after the client checks. When the Play services availability
            // check returns nonzero, the target gets an empty byte array; otherwise a kind-7
            // runnable is queued on the service to bundle the event for appId.
            4 -> {
                val client = (owner as AppMeasurementDynamiteService).a.serviceClient()
                val target = payload as zzdo
                val event = context as EventParcel
                val appId = result as String
                client.checkOnWorker()
                client.checkInitialized()
                val utils = client.utils()
                if (PlayServicesAvailability.INSTANCE.checkAvailability(utils.appContext(), 12451000) != 0) {
                    client.logger().notices.log("Not bundling data. Service unavailable or out of date")
                    client.utils().sendBytes(target, ByteArray(0))
                } else {
                    client.runOnService(WorkRunnable(client, event, appId, target, 7))
                }
            }
            // Builds app metadata with false and queues a ServiceQueryTask carrying the query
            // name, the query value, that metadata and the target.
            5 -> {
                val client = (owner as AppMeasurementDynamiteService).a.serviceClient()
                val target = payload as zzdo
                val queryName = context as String
                val queryValue = result as String
                client.checkOnWorker()
                client.checkInitialized()
                val metadata = client.buildAppMetadata(false)
                client.runOnService(ServiceQueryTask(client, queryName, queryValue, metadata, target))
            }
            // Fills the shared AtomicReference with the service's trigger URIs and calls notify
            // while holding its monitor, so a thread waiting on the same reference wakes. Because
            // notify is in finally, it also runs when the service is missing or the call throws;
            // in that case the reference is left unchanged.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = payload as AtomicReference<Any?>
                synchronized(ref) {
                    try {
                        val client = owner as MeasurementServiceClient
                        val service = client.service
                        if (service != null) {
                            // Context is checked for null before the remote call; the Bundle in
                            // result is passed without a check.
                            Checks.requireNonNull(context as AppMetadata)
                            ref.set(service.getTriggerUris(result as Bundle, context as AppMetadata))
                            client.markServiceUsed()
                        } else {
                            client.logger().errors.log("Failed to get trigger URIs; not connected to service")
                        }
                    } catch (ex: RemoteException) {
                        (owner as MeasurementServiceClient).logger().errors
                            .logWith("Failed to get trigger URIs; remote exception", ex)
                    } finally {
                        (ref as java.lang.Object).notify()
                    }
                }
            }
            // Asks the connected service to bundle the event for the app id in context. Bytes
            // stays null when no service is connected or a RemoteException occurs, and finally
            // hands whatever bytes holds, possibly null, to the target in result.
            7 -> {
                var bytes: ByteArray? = null
                try {
                    val client = owner as MeasurementServiceClient
                    val service = client.service
                    if (service != null) {
                        bytes = service.bundleEvent(payload as EventParcel, context as String)
                        client.markServiceUsed()
                    } else {
                        client.logger().errors.log("Discarding data. Failed to send event to service to bundle")
                    }
                } catch (ex: RemoteException) {
                    (owner as MeasurementServiceClient).logger().errors
                        .logWith("Failed to send event to the service to bundle", ex)
                } finally {
                    (owner as MeasurementServiceClient).utils().sendBytes(result as zzdo, bytes)
                }
            }
            // Creates an event named by context, with result's Bundle as parameters, "auto", the
            // current time and false. It is then logged through the runtime under the string in
            // payload.
            8 -> {
                val holder = owner as MeasurementHolder
                val factory = (holder.runtime as MeasurementRuntime).eventFactory()
                val name = context as String
                val params = result as Bundle
                (holder.runtime as MeasurementRuntime).clock() as DefaultClock
                val event = factory.createEvent(name, params, "auto", System.currentTimeMillis(), false)
                val runtime = holder.runtime as MeasurementRuntime
                Checks.requireNonNull(event)
                runtime.logEvent(event, payload as String)
            }
            // Sends the metadata request and, on success, parses the body into result. On a JSON
            // error it fails the TaskCompletionSource and returns. Otherwise completeTask receives
            // result, which is still null when the request did not succeed.
            9 -> {
                val ref = payload as com.google.firebase.storage.n_2
                val request = MetadataRequest(ref.c(), ref.b.a, 1)
                (owner as RequestSender).send(request, true)
                if (request.isResultSuccess()) {
                    try {
                        result = MetadataBuilder(request.resultBody(), ref).build()
                    } catch (ex: JSONException) {
                        Log.e("GetMetadataTask", "Unable to parse resulting metadata. " + request.rawResponse, ex)
                        (context as TaskCompletionSource<*>).setException(com.google.firebase.storage.j_2.b(0, ex))
                        return
                    }
                }
                // A null completion source skips completion entirely.
                val source = context as TaskCompletionSource<*>?
                if (source != null) {
                    request.completeTask(result as com.google.firebase.storage.k_2?, source)
                }
            }
            // Under the plugin's database lock, closes the open entry if payload holds one, then
            // deletes the database file at the path in context. Errors from the logging or the
            // deletion are logged, not thrown, and the ResultWrapper then receives success(null)
            // even when deletion failed.
            10 -> {
                synchronized(DatabasePlugin.databaseLock) {
                    val entry = payload as DatabaseEntry?
                    if (entry != null) {
                        DatabasePlugin.closeDatabase(owner as DatabasePlugin, entry)
                    }
                    try {
                        if (LogLevels.isVerbose(DatabasePlugin.logLevel)) {
                            Log.d("Sqflite", "delete database " + context as String)
                        }
                        val path = context as String
                        SQLiteDatabase.deleteDatabase(File(path))
                    } catch (ex: Exception) {
                        Log.e("Sqflite", "error " + ex + " while closing database " + DatabasePlugin.currentDatabase)
                    }
                }
                (result as ResultWrapper).success(null)
            }
            // Kinds 11 and 12 forward the same status, progress and headers: kind 11 to the stream
            // state's notifyClosed, kind 12 to the forwarder's delegate.
            11 -> (owner as StreamState).notifyClosed(payload as CallStatus, context as CallProgress, result as CallHeaders)
            12 -> (owner as ListenerForwarder).delegate.closed(payload as CallStatus, context as CallProgress, result as CallHeaders)
            13 -> {
                val stream = owner as RetryStream
                // The flag is set before the listener callback, so it already reads true if the
                // callback throws or re-enters.
                stream.listenerClosed = true
                stream.listener.closed(payload as CallStatus, context as CallProgress, result as CallHeaders)
            }
            // A resource is released only when its entry's refCount is zero, checked under the
            // SharedResources lock. The instance is removed from the map even if close throws, and
            // the executor is shut down and cleared once no instances remain.
            14 -> synchronized(owner as SharedResources) {
                if ((payload as ResourceEntry).refCount == 0) {
                    try {
                        (context as ResourceType).close(result)
                    } finally {
                        (owner as SharedResources).instances.remove(context as ResourceType)
                        if ((owner as SharedResources).instances.isEmpty()) {
                            (owner as SharedResources).executor.shutdown()
                            (owner as SharedResources).executor = null
                        }
                    }
                }
            }
            else -> {
                // Reuses the save state's handler if there is one, or else builds a handler from
                // the raw SettingsList. It then probes the source URI, sets up a RoxOperator,
                // renders while saving is set and finally posts an ExportCallback to the main
                // thread.
                var stateHandler: StateRegistry? = (payload as EditorSaveState).stateHandler
                if (stateHandler == null) {
                    val settingsList = (payload as EditorSaveState).rawHolder as SettingsList
                    stateHandler = StateRegistry(context as Context, settingsList.b, settingsList)
                }
                val loadState = stateHandler.getState(LoadState::class) as LoadState
                val uri = loadState.getStateModel(LoadSettings::class.java).source
                // A null URI sets sourceType 2 and dispatches none of the load events below.
                // Otherwise 3 marks an accepted image, 4 a video with format info, and 1 is turned
                // into 2.
                if (uri == null) {
                    loadState.X = 2
                } else {
                    val imageSource = ImageSource.create(uri)
                    if (imageSource.isSupportedImage()) {
                        loadState.Y = imageSource
                        loadState.X = 3
                    }
                    // The image counts only when this probe accepted it (the getter otherwise makes one from the source).
                    val loadedImage = if (loadState.sourceType == 3) loadState.imageSource else null
                    val product = loadState.t()
                    val pesdk = ProductType.PESDK
                    // The video probe runs unless the product is PESDK and an image was accepted.
                    // For any other product the inner expression is null, so even a URI already
                    // accepted as an image is probed as video.
                    if ((if (product != pesdk) null else loadedImage) == null) {
                        val videoSource = VideoSource.create(uri)
                        if (videoSource.fetchFormatInfo() != null) {
                            loadState.Z = videoSource
                            loadState.X = 4
                        }
                        loadState.Z = videoSource
                    }
                    if (loadState.X == 1) {
                        loadState.X = 2
                    }
                    // IS_READY is dispatched for every non-null URI, before the broken and
                    // unsupported checks.
                    loadState.c("LoadState.IS_READY", false)
                    if (loadState.X == 2) {
                        loadState.c("LoadState.SOURCE_IS_BROKEN", false)
                    }
                    // For example, PESDK with sourceType 4 counts as unsupported, and so does
                    // VESDK with sourceType 3.
                    val unsupportedImage = loadState.t() == pesdk && loadState.X != 3
                    val unsupportedVideo = loadState.t() == ProductType.VESDK && loadState.X != 4
                    if (unsupportedImage || unsupportedVideo) {
                        loadState.c("LoadState.SOURCE_IS_UNSUPPORTED", false)
                    }
                }
                val showState = stateHandler.getState(EditorShowState::class) as EditorShowState
                // CHANGE_SIZE is dispatched only after the rect is set, so its listeners read the
                // 1000 by 1000 size.
                showState.viewRect.set(0, 0, 1000, 1000)
                showState.c("EditorShowState.CHANGE_SIZE", false)
                val operator = ly.img.android.pesdk.backend.operator.rox.RoxOperator(stateHandler, true)
                // Operations loaded from the class-array resource are copied before being handed
                // to the operator.
                val operations = ClassArrays.recursiveClassArrayLoad(RoxOperation::class.java, 2130903051)
                operator.addOperations(Arrays.copyOf(operations, operations.size), true)
                // notifyReady is called on result after the operator is built and before the first
                // frame renders.
                Signals.notifyReady(result)
                val progressState = stateHandler.getState(ProgressState::class) as ProgressState
                // compareAndSet lets EXPORT_START fire only on the first false-to-true change of
                // exportStarted, so a second pass over the same state does not repeat it.
                if (progressState.exportStarted.compareAndSet(false, true)) {
                    progressState.c("ProgressState.EXPORT_START", false)
                }
                DebugLog.log("Renderer", "start rendering")
                // The do-while renders at least one frame even when saving is already false, and
                // keeps rendering while saving stays true.
                do {
                    DebugLog.log("Renderer", "render frame")
                    operator.render(false)
                    DebugLog.log("Renderer", "after render frame")
                } while ((payload as EditorSaveState).saving)
                DebugLog.log("Renderer", "render done")
                val sourceUri = (stateHandler.getState(LoadSettings::class) as LoadSettings).source
                val outputUri = (payload as EditorSaveState).outputUri
                // The callback gets the load settings' source and the save state's output URI, and
                // it runs on the main thread rather than on this one.
                val callback = ExportCallback(owner as ExportListener, stateHandler, sourceUri, outputUri, 1)
                ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(callback)
            }
        }
    }
}

// The names this task reads the states under, bound to their members.
private fun ImglyState.c(event: String, sync: Boolean) = dispatchEvent(event, sync)
private var LoadState.X: Int
    get() = sourceType
    set(value) { sourceType = value }
private var LoadState.Y: ImageSource?
    get() = imageSource
    set(value) { imageSource = value }
private var LoadState.Z: VideoSource?
    get() = videoSource
    set(value) { videoSource = value }
private fun LoadState.t() = mode
