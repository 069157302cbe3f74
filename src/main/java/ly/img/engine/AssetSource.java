/*
 * Base for asset sources that the engine drives through the private @Keep internal entry points.
 * Add and remove run the subclass hooks synchronously and turn an exception into its message.
 * Apply, apply-to-block, find and group requests go through runJob, which launches the matching
 * coroutine on the calling thread's Looper inside a scope whose job is shared by sources bound to
 * the same scope id. Two handlers tagged with scope and request id receive the result and the
 * completion.
 */
package ly.img.engine;

import app.scene.assets.ApplyAssetCoroutine;
import app.scene.assets.ApplyAssetToBlockCoroutine;
import app.scene.assets.AssetCallbackErrorHandler;
import assets.EditorAccess;
import app.scene.assets.FindAssetsCoroutine;
import app.scene.assets.GetGroupsCoroutine;
import app.scene.assets.SafeInvokeCoroutine;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

@Keep
public abstract class AssetSource {
    public static final EditorAccess Companion = new EditorAccess();
    /**
     * One SupervisorJob per scope id, shared across all instances; under a supervisor a failing
     * child does not cancel its siblings.
     */
    public static final ConcurrentHashMap<Integer, CompletableJob> jobMapping = new ConcurrentHashMap<>();
    /**
     * Bound on the first runJob and kept, so a source first used with scope 3 keeps scope 3's job
     * even when later requests carry another scope id.
     */
    private CoroutineScope coroutineScope;
    /**
     * credits and license are never assigned in this class, so the getters return null unless a
     * subclass overrides them.
     */
    private AssetCredits credits;
    private AssetLicense license;
    private final String sourceId;
    private final List<String> supportedMimeTypes;

    @Keep
    private final Object internalAddAsset(AssetDefinition definition) {
        try {
            addAsset(definition);
            return Unit.INSTANCE;
        } catch (Exception e) {
            String message = e.getMessage();
            return message == null ? "" : message;
        }
    }

    @Keep
    private final void internalApplyAsset(int scopeId, int requestId, Asset asset) {
        // Each request kind passes its own pair of handler variants: the first goes to
        // SafeInvokeCoroutine with the task, the second runs when the job completes.
        runJob(scopeId, new ApplyAssetCoroutine(this, asset, scopeId, requestId), new AssetCallbackErrorHandler(scopeId, requestId, 0), new AssetCallbackErrorHandler(scopeId, requestId, 1));
    }

    @Keep
    private final void internalApplyAssetToBlock(int scopeId, int requestId, int blockId, Asset asset) {
        runJob(scopeId, new ApplyAssetToBlockCoroutine(this, asset, blockId, scopeId, requestId), new AssetCallbackErrorHandler(scopeId, requestId, 2), new AssetCallbackErrorHandler(scopeId, requestId, 3));
    }

    @Keep
    private final void internalFindAssets(int scopeId, int requestId, FindAssetsQuery query) {
        runJob(scopeId, new FindAssetsCoroutine(this, query, scopeId, requestId), new AssetCallbackErrorHandler(scopeId, requestId, 4), new AssetCallbackErrorHandler(scopeId, requestId, 5));
    }

    @Keep
    private final void internalGetGroups(int scopeId, int requestId) {
        runJob(scopeId, new GetGroupsCoroutine(this, scopeId, requestId), new AssetCallbackErrorHandler(scopeId, requestId, 6), new AssetCallbackErrorHandler(scopeId, requestId, 7));
    }

    /**
     * True only when a subclass overrides applyAsset(Asset, Continuation). getMethod finds the
     * inherited public method, and its declaring class is AssetSource when the method is not
     * overridden.
     */
    @Keep
    private final boolean internalIsApplyAssetImplemented() throws NoSuchMethodException {
        return !Intrinsics.areEqual(getClass().getMethod("applyAsset", Asset.class, Continuation.class).getDeclaringClass(), AssetSource.class);
    }

    /**
     * Same check for the block variant applyAsset(Asset, int, Continuation).
     */
    @Keep
    private final boolean internalIsApplyAssetToBlockImplemented() throws NoSuchMethodException {
        return !Intrinsics.areEqual(getClass().getMethod("applyAsset", Asset.class, Integer.TYPE, Continuation.class).getDeclaringClass(), AssetSource.class);
    }

    @Keep
    private final Object internalRemoveAsset(String assetId) {
        try {
            removeAsset(assetId);
            return Unit.INSTANCE;
        } catch (Exception e) {
            String message = e.getMessage();
            return message == null ? "" : message;
        }
    }

    /**
     * Needs a thread with a Looper; the task coroutine runs on that looper through a fresh Handler
     * for each call.
     */
    private final void runJob(int scopeId, Function1 task, Function1 onResult, Function1 onCompletion) {
        if (this.coroutineScope == null) {
            // One shared job per scope id
            ConcurrentHashMap<Integer, CompletableJob> jobs = jobMapping;
            Integer key = Integer.valueOf(scopeId);
            Object job = jobs.get(key);
            if (job == null) {
                CompletableJob newJob = SupervisorKt.SupervisorJob(null);
                // putIfAbsent settles a race: if two threads create a job for the same id, both
                // end up using the one stored first.
                Object existing = jobs.putIfAbsent(key, newJob);
                job = existing == null ? newJob : existing;
            }
            this.coroutineScope = CoroutineScopeKt.CoroutineScope((Job) job);
        }
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            throw new IllegalArgumentException("AssetSource api triggered from a non-engine thread. This is an internal error. Please report.".toString());
        }
        Handler handler = new Handler(myLooper);
        HandlerDispatcher dispatcher = HandlerDispatcherKt.from(handler, null);
        CoroutineScope coroutineScope = this.coroutineScope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        // invokeOnCompletion fires onCompletion whether the coroutine finishes, fails or is
        // cancelled, including cancellation of the shared scope job.
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SafeInvokeCoroutine(task, onResult)).invokeOnCompletion(onCompletion);
    }

    /**
     * The default block variant does nothing and completes with Unit;
     * internalIsApplyAssetToBlockImplemented reports false while it is not overridden.
     */
    public Object applyAsset(Asset asset, int blockId, Continuation<? super Unit> continuation) {
        return applyAsset$suspendImpl(this, asset, blockId, continuation);
    }

    public abstract Object findAssets(FindAssetsQuery query, Continuation<? super FindAssetsResult> continuation);

    public AssetCredits getCredits() {
        return this.credits;
    }

    public abstract Object getGroups(Continuation<? super List<String>> continuation);

    public AssetLicense getLicense() {
        return this.license;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    public List<String> getSupportedMimeTypes() {
        return this.supportedMimeTypes;
    }

    /**
     * The default removeAsset and addAsset only reject null, so internalRemoveAsset and
     * internalAddAsset report success for sources that don't override them.
     */
    public void removeAsset(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
    }

    /**
     * Default result of the single-asset applyAsset is null.
     */
    public static Object applyAsset$suspendImpl(AssetSource source, Asset asset, Continuation continuation) {
        return null;
    }

    public static Object applyAsset$suspendImpl(AssetSource source, Asset asset, int blockId, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public void addAsset(AssetDefinition asset) {
        Intrinsics.checkNotNullParameter(asset, "asset");
    }

    public Object applyAsset(Asset asset, Continuation<? super Integer> continuation) {
        return applyAsset$suspendImpl(this, asset, continuation);
    }

    /**
     * Supported MIME types start as an empty list and, the field being final, differ only if a
     * subclass overrides the getter.
     */
    public AssetSource(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        this.sourceId = sourceId;
        this.supportedMimeTypes = CollectionsKt.emptyList();
    }
}
