/*
 * Packs many unrelated small jobs into one Runnable. kind picks the branch in run, and target and
 * arg are that branch's operands, cast to the types the branch expects, so a mismatched pairing
 * fails with ClassCastException when the job runs. The branches cover measurement state updates,
 * service connection housekeeping, delivering a finished Future to a FutureCallback, coroutine
 * resumption, a batching drain loop, connectivity teardown, a backoff bump, camera restart and
 * channel replies. kind and target are fixed at construction, and only the drain branch rewrites
 * arg.
 */
package analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;

import androidx.camera.core.CameraSelector;

import backoff.BackoffState;
import backoff.SharedBackoff;

import callbacks.NetworkStateCallback;

import camera.CameraFacing;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import connectivity.ConnectivityMonitor;


import dispatch.BoundedDispatcher;



import handlers.PendingReply;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import ly.img.android.acs.CameraView;
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;

import channel.ChannelResult;

import network.StorageRequest;

import plugin.PendingCall;

import progress.ProgressNotifier;

import receivers.NetworkStateReceiver;

import reply.ChannelReply;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    /**
     * Mutable because the drain branch, kind 15, replaces it with the next task before dispatching
     * this same object again.
     */
    public Object arg;
    public final Object target;
    /**
     * Kinds 0 to 20 have their own branches; any other value takes the default branch in run.
     */
    public final int kind;

    /**
     * The caller must pair kind with a target and an arg of the types that its branch casts to.
     */
    public DispatchRunnable(int kind, Object target, Object arg) {
        super();
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final String toString() {
        // Only kind 7 gets a custom form, which shows the wrapped callback through a Guava
        // ToStringHelper; every other kind uses Object.toString.
        switch(this.kind) {
            case 7:{
                MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
                FutureCallback callback = (FutureCallback)this.target;
                helper.addValue(callback);
                return helper.toString();
            }
        }

        return super.toString();
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            // Passes the Boolean in arg to the state record, together with a fixed true flag.
            case 0: {
                ((StateRecord)target).setCollectionEnabled(((Boolean)this.arg), true);
                return;
            }
            case 1: {
                StateRecord state = (StateRecord)target;
                ItemContainer container = state.getItemContainer();
                PathUtils proposed = (PathUtils)this.arg;
                container.assertOnWorker();
                container.assertOnWorker();
                // Reads the stored DMA consent back from preferences so that the proposed value
                // can be ranked against it.
                PathUtils stored = PathUtils.parse(container.getPrefs().getString("dma_consent_settings", null));
                // The serialized proposal is written only when isHigherPrecedence accepts the
                // proposed source over the stored one. It is saved with apply, which writes
                // asynchronously.
                if(PathUtils.isHigherPrecedence(proposed.precedence, stored.precedence)) {
                    SharedPreferences.Editor editor = container.getPrefs().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    state.getLogger().debugLog.logPair("Setting DMA consent(FE)", ((PathUtils)this.arg));
                    MeasurementConnector connector = state.getConnector();
                    connector.assertOnWorker();
                    connector.assertInitialized();
                    // With no available service, or with a responder version of at least 241200, a
                    // ConsentUpdateRunnable is queued on the worker. An available service whose
                    // responder is below that version gets DMA switched off instead.
                    if(!connector.isServiceAvailable() || connector.getResponder().getVersion() >= 241200) {
                        MeasurementConnector worker = state.getConnector();
                        worker.assertOnWorker();
                        worker.assertInitialized();
                        worker.runOnWorker(new ConsentUpdateRunnable(worker, 1));
                    }
                    else {
                        state.getConnector().setDmaEnabled(false);
                    }
                }
                else {
                    // A rejected proposal leaves the preferences unchanged and is only logged.
                    state.getLogger().warningLog.logPair("Lower precedence consent source ignored, proposed source", ((PathUtils)this.arg).precedence);
                }

                return;
            }
            case 2: {
                // Installs the event interceptor on the measurement state, asserting that this
                // runs on the worker after initialization.
                StateRecord state = ((AppMeasurementDynamiteService)target).a.stateRecord;
                ColumnScope.checkAttached(state);
                com.google.android.gms.common.api.k_2 interceptor = (com.google.android.gms.common.api.k_2)this.arg;
                state.assertOnWorker();
                state.assertInitialized();
                // A different non-null interceptor may go in only while none is set; otherwise
                // checkArgument throws IllegalArgumentException. Setting the same interceptor
                // again, or null to clear it, always passes.
                if(interceptor != null && interceptor != state.interceptor) {
                    boolean unset = state.interceptor == null ? true : false;
                    Preconditions.checkArgument(unset, "EventInterceptor already set.");
                }

                state.interceptor = interceptor;
                return;
            }
            case 3: {
                // With no bound service, the screen is only logged as failed and nothing is
                // retried.
                if(((MeasurementConnector)target).service == null) {
                    ((MeasurementConnector)target).getLogger().errorLog.logMessage("Failed to send current screen to service");
                }
                else {
                    try {
                        // A null screen event still reaches the service, sent as timestamp 0 with
                        // a null name and class. recordSuccess runs only if sendScreen did not
                        // throw, and a RemoteException is logged rather than rethrown.
                        if(((ScreenEvent)this.arg) == null) {
                            ((MeasurementConnector)target).service.sendScreen(0, null, null, ((MeasurementConnector)target).getContext().getPackageName());
                        }
                        else {
                            ((MeasurementConnector)target).service.sendScreen(((ScreenEvent)this.arg).timestamp, ((ScreenEvent)this.arg).name, ((ScreenEvent)this.arg).className, ((MeasurementConnector)target).getContext().getPackageName());
                        }

                        ((MeasurementConnector)target).recordSuccess();
                    }
                    catch(RemoteException e) {
                        ((MeasurementConnector)target).getLogger().errorLog.logPair("Failed to send current screen to the service", e);
                    }
                }

                return;
            }
            case 4: {
                // Handles a service disconnect. The field is cleared and the connection released
                // only while it is still set, so a repeated disconnect does nothing.
                MeasurementConnector connector = ((ConnectionHolder)target).connector;
                ComponentName componentName = (ComponentName)this.arg;
                connector.assertOnWorker();
                if(connector.service != null) {
                    connector.service = null;
                    connector.getLogger().debugLog.logPair("Disconnected from device MeasurementService", componentName);
                    connector.assertOnWorker();
                    connector.releaseConnection();
                }

                break;
            }
            case 5: {
                ((MeasurementService)this.arg).beginBatch();
                // Queues the target runnable on the service's pending list, which is created on
                // first use. The add sits between beginBatch and endBatch on the service.
                MeasurementService service = (MeasurementService)this.arg;
                service.getWorkerQueue().assertOnWorker();
                if(service.pendingTasks == null) {
                    service.pendingTasks = new ArrayList();
                }

                service.pendingTasks.add(((Runnable)target));
                ((MeasurementService)this.arg).endBatch();
                return;
            }
            case 6: {
                MeasurementService service = (MeasurementService)target;
                service.getWorkerQueue().assertOnWorker();
                // Builds the service's components in a fixed order, and each one is initialized
                // before it is stored, so later steps can rely on the earlier ones.
                service.callbacks = new ServiceCallbacks(service);
                CategoryItem categoryItem = new CategoryItem(service);
                categoryItem.initialize();
                service.categoryItem = categoryItem;
                // checkNotNull throws if config is null, before the session is given it.
                Preconditions.checkNotNull(service.config);
                service.getSession().config = service.config;
                EventSink eventSink = new EventSink(service);
                eventSink.initialize();
                service.eventSink = eventSink;
                AnalyticsComponent component = new AnalyticsComponent(service);
                component.initialize();
                service.component = component;
                UploadScheduler uploadScheduler = new UploadScheduler(service);
                uploadScheduler.initialize();
                service.uploadScheduler = uploadScheduler;
                PagesStateOwner pagesStateOwner = new PagesStateOwner(service);
                pagesStateOwner.initialize();
                service.pagesStateOwner = pagesStateOwner;
                service.editorConfig = new EditorConfig(service);
                // A mismatch between the expected and the initialized upload counts is logged but
                // does not stop setup.
                if(service.expectedUploadCount != service.initializedUploadCount) {
                    service.getLogger().errorLog.logTriple(service.expectedUploadCount, "Not all upload components initialized", service.initializedUploadCount);
                }

                // Set before uploads begin below.
                service.componentsReady = true;
                service.getWorkerQueue().assertOnWorker();
                MeasurementService.requireComponent(service.categoryItem);
                service.categoryItem.beginUploads();
                MeasurementService.requireComponent(service.categoryItem);
                service.categoryItem.assertOnWorker();
                service.categoryItem.ensureReady();
                // Stale trigger rows are pruned only when the database is available.
                if(service.categoryItem.isDatabaseAvailable()) {
                    FlagCache staleTriggerFlag = Flags.flagStaleTriggers;
                    // A flag value of 0 turns pruning off.
                    if(((Long)staleTriggerFlag.resolve(null)).longValue() != 0) {
                        // Deletes rows whose timestamp is more than the flag value away from now,
                        // in either direction because of abs. Example: a flag of 3,600,000 with
                        // now at 10,000,000 deletes rows before 6,400,000 or after 13,600,000.
                        int rowsDeleted = service.categoryItem.getDatabase().delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(service.categoryItem.getClock().currentTimeMillis()), String.valueOf(staleTriggerFlag.resolve(null))});
                        if(rowsDeleted > 0) {
                            service.categoryItem.getLogger().debugLog.logPair("Deleted stale trigger uris. rowsDeleted", rowsDeleted);
                        }
                    }
                }

                // A timestamp of 0 is treated as unset and seeded with the current wall-clock
                // time; an existing value is left alone.
                if(service.eventSink.timestampStore.getTimestamp() == 0) {
                    TimestampStore timestampStore = service.eventSink.timestampStore;
                    service.getClock().currentTimeMillis();
                    timestampStore.setTimestamp(System.currentTimeMillis());
                }

                service.finishSetup();
                return;
            }
            case 7: {
                Future future = (Future)this.arg;
                Throwable failure = null;
                // Fast path: take a failure the future already holds without waiting on it.
                if(future instanceof InternalFutureFailureAccess) {
                    // Only a trusted future's stored failure is read directly. Any other future
                    // falls through to getDone.
                    failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess)future);

                    if(failure != null) {
                        ((FutureCallback)target).onFailure(failure);
                        return;
                    }
                }

                Object value;
                try {
                    // Guava's getDone never blocks. It throws IllegalStateException if the future
                    // is not done yet, and the Throwable catch hands that to onFailure. An
                    // ExecutionException is unwrapped to its cause first, and a cancellation also
                    // reaches onFailure.
                    value = Futures.getDone((Future)this.arg);
                }
                catch(ExecutionException e) {
                    ((FutureCallback)target).onFailure(e.getCause());
                    return;
                }
                catch(Throwable e) {
                    ((FutureCallback)target).onFailure(e);
                    return;
                }

                ((FutureCallback)target).onSuccess(value);
                return;
            }
            case 8: {
                // Percent-encodes two strings from the target with Uri.encode, leaving '/'
                // unescaped in the first and '=' and '&' in the second. It then passes them to
                // performRequest with the project id, after ensureInitialized.
                StorageRequest request = (StorageRequest)this.arg;
                com.google.firebase.storage.A_2 task = (com.google.firebase.storage.A_2)target;
                String path = Uri.encode(task.q, "/");
                String query = Uri.encode(task.r, "=&");
                task.l.b.a.ensureInitialized();
                request.performRequest(task.l.b.a.projectId, path, query);
                return;
            }
            case 9: {
                // checkNotNullParameter throws if the exception is null. Otherwise the pending
                // call is answered with sendSuccess(null), and the exception itself is not
                // forwarded.
                PendingCall call = (PendingCall)((ProgressNotifier)target).holder;
                Throwable exception = (Throwable)this.arg;
                Intrinsics.checkNotNullParameter(exception, "exception");
                ((ChannelReply)call.result).sendSuccess(null);
                return;
            }
            // Unregisters the network callback held in arg from the monitor's ConnectivityManager.
            case 10: {
                ((ConnectivityMonitor)target).connectivityManager.unregisterNetworkCallback(((NetworkStateCallback)this.arg));
                return;
            }
            // Unregisters the broadcast receiver held in arg from the monitor's context.
            case 11: {
                ((ConnectivityMonitor)target).context.unregisterReceiver(((NetworkStateReceiver)this.arg));
                return;
            }
            case 12: {
                // Doubles the shared backoff value, so 500 becomes 1000. If the doubling overflows
                // to a negative number, max keeps the old value.
                BackoffState state = (BackoffState)this.arg;
                long savedValue = state.savedValue;
                long newValue = Math.max(savedValue * 2, savedValue);
                SharedBackoff backoff = state.owner;
                AtomicLong value = backoff.value;
                // compareAndSet runs against the value read earlier. When several bumps race from
                // the same value, only one applies and logs, and the others return silently.
                if(!value.compareAndSet(savedValue, newValue)) {
                    return;
                }

                SharedBackoff.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.name, Long.valueOf(newValue)});
                return;
            }
            // Resumes the continuation on the dispatcher without dispatching, with Unit as the
            // result. Kinds 14 and 16 do the same with the two fields swapped.
            case 13: {
                ((CancellableContinuation)target).resumeUndispatched(((CoroutineDispatcher)this.arg), Unit.INSTANCE);
                return;
            }
            case 14: {
                ((CancellableContinuation)this.arg).resumeUndispatched(((CoroutineDispatcher)target), Unit.INSTANCE);
                return;
            }
            // Drains the bounded dispatcher's queue on this worker. Each task's exception goes to
            // the coroutine exception handler so it cannot end the loop, and the loop stops as
            // soon as nextTask returns null.
            case 15: {
                int iteration = 0;
                BoundedDispatcher dispatcher;
                do {
                    try {
                        ((Runnable)this.arg).run();
                    }
                    catch(Throwable e) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }

                    dispatcher = (BoundedDispatcher)target;
                    Runnable next = dispatcher.nextTask();
                    if(next == null) {
                        return;
                    }

                    // The loop runs at least 16 tasks in a row. From the 16th task on, it checks
                    // isDispatchNeeded after each task, and when that returns true it dispatches
                    // this object again with arg already holding the next task, which has not yet
                    // run.
                    this.arg = next;
                } while(++iteration < 16 || !dispatcher.delegate.isDispatchNeeded(dispatcher));

                // After a batch of tasks, hand the worker back to the delegate so others get a turn.
                dispatcher.delegate.dispatch(dispatcher, this);
                return;
            }
            case 16: {
                CancellableContinuation continuation = (CancellableContinuation)this.arg;
                CoroutineDispatcher dispatcher = (CoroutineDispatcher)target;
                continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
                return;
            }
            // Opens an HTTP connection to a fixed address with the app's package name added as a
            // query parameter, then connects and disconnects without reading a response.
            // Malformed-URL and I/O errors are printed and swallowed.
            case 17: {
                try {
                    HttpURLConnection connection = (HttpURLConnection)new URL("https://img.ly/haveaniceday?id=" + ((Context)this.arg).getPackageName()).openConnection();
                    try {
                        connection.connect();
                    }
                    finally {
                        connection.disconnect();
                    }
                }
                catch(MalformedURLException e) {
                    e.printStackTrace();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }

                return;
            }
            // A width of 0 or less reposts this same runnable to the view, so the check repeats on
            // later message-queue passes until the width is positive.
            case 18: {
                // Wait until the camera view has been laid out.
                if(((CameraView)this.arg).getWidth() <= 0) {
                    ((CameraView)this.arg).post(this);
                }
                else {
                    CameraPreviewActivity activity = (CameraPreviewActivity)target;
                    Enum facing = activity.getCameraState().cameraFacing.get();
                    Intrinsics.checkNotNullExpressionValue(facing, "cameraFacingPref.get()");
                    CameraFacing cameraFacing = (CameraFacing)facing;
                    // Ordinal 0 restarts with the default front camera and ordinal 1 with the
                    // default back camera; any other ordinal falls back to the front camera.
                    switch(cameraFacing.ordinal()) {
                        case 0: {
                            CameraSelector front = CameraSelector.DEFAULT_FRONT_CAMERA;
                            Intrinsics.checkNotNullExpressionValue(front, "DEFAULT_FRONT_CAMERA");
                            activity.restartCamera(front);
                            return;
                        }
                        case 1: {
                            CameraSelector back = CameraSelector.DEFAULT_BACK_CAMERA;
                            Intrinsics.checkNotNullExpressionValue(back, "DEFAULT_BACK_CAMERA");
                            activity.restartCamera(back);
                            return;
                        }
                        default: {
                            CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA;
                            Intrinsics.checkNotNullExpressionValue(selector, "DEFAULT_FRONT_CAMERA");
                            activity.restartCamera(selector);
                            return;
                        }
                    }
                }

                return;
            }
            // Invokes the target function and passes its result to the object in arg.
            case 19: {
                ((ly.img.android.pesdk.utils.V_2)this.arg).a(((Function0)target).invoke());
                return;
            }
            case 20: {
                // Sends the map at most once. A pending result gets it as a success, and the
                // result is then cleared, so running this again sends nothing.
                ChannelResult result = ((PendingReply)this.arg).result;
                if(result != null) {
                    Map map = (Map)target;
                    ((ChannelReply)result).sendSuccess(map);
                }

                ((PendingReply)this.arg).result = null;
                return;
            }
            default: {
                // Any kind not matched above lands here. It resumes the intercepted continuation
                // in arg with a failure built from the target exception.
                IntrinsicsKt.intercepted((Continuation)this.arg).resumeWith(ResultKt.createFailure((Exception)target));
                return;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor, with the parameters in the order arg, target,
     * kind.
     */
    public DispatchRunnable(Object arg, Object target, int kind) {
        super();
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Fixes kind 5, which queues the given task on the service.
     */
    public DispatchRunnable(MeasurementService service, Runnable task) {
        super();
        this.kind = 5;
        this.arg = service;
        this.target = task;
    }
}
