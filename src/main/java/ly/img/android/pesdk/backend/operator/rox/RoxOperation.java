/*
 * Base type for one step of a render chain, where each operation gets its input by rendering the
 * operation before it. Each operation has back links to a normal and an export predecessor. A
 * request's isExport flag picks which link is followed, and true selects the links set by
 * setNextOperation. render runs the one-time setup, then either calls doOperation or answers from
 * a cached OperationResult when nothing upstream or in the request has changed. The requestSource
 * methods are how a subclass's doOperation gets its input as an answer, a texture or a bitmap.
 */
package ly.img.android.pesdk.backend.operator.rox;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import license.AppContext;

import app.util3.N_2;

import kotlin.jvm.functions.Function1;

import app.editor.config2.GlContextDetector;

import app.video.texture.GlFrameBufferTexture;
import app.video.texture.GlTexture2;

import renderer.RenderNotifier;

import request.DependentSource;
import request.OperationResult;
import request.RenderRequest;
import request.RenderResult;
import request.Request;
import request.RequestAnswer;

import app.settings.Saver;
import app.settings.SettingsObject;
import app.settings.StateHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * An operation in a render chain.
 * <p>
 * Operations are linked with {@link #setNextOperation} and {@link #setNextExportOperation}.
 * </p>
 */
public abstract class RoxOperation extends GlContextDetector implements Saver {

    /**
     * Deferred initializers that render runs the first time after creation or release; each
     * block's initializer result is stored in its value before setup is called.
     */
    @NonNull
    final List<SetupInit> setupBlocks = new ArrayList<>();

    public StateHandler stateHandler;


    /**
     * Read once, when the operation is constructed, from the app's display metrics.
     */
    private final float uiDensity = AppContext.getResources().getDisplayMetrics().density;

    /**
     * Set by RoxOperator when it creates this operation; flagAsDirty casts it back to RoxOperator
     * to reach its listener.
     */
    private OperationCallback callback;

    /**
     * This operation's own caching switch; getCanCache also requires every operation before this
     * one to allow caching.
     */
    private boolean canCache = true;
    /**
     * Starts true so the first render always runs doOperation.
     */
    private boolean isDirty = true;

    /**
     * The prev links are written by the predecessor's setNext methods. Rendering walks the prev
     * links backward, and last and lastAtExport use the next links to find a chain's end.
     */
    private RoxOperation prevOperation;
    private RoxOperation nextOperation;
    private RoxOperation prevExportOperation;
    private RoxOperation nextExportOperation;
    /**
     * Cleared by render once setup has run, and set again by onRelease.
     */
    private boolean needSetup = true;
    /**
     * Last result rendered for a request whose isExport is true; it shares its texture and bitmap
     * references with the result that was returned.
     */
    private OperationResult cache = OperationResult.POOL.obtain();
    /**
     * The request that produced cache; isDirtyFor checks new requests against it.
     */
    private DependentSource cachedRequest = DependentSource.POOL.obtain();

    private boolean isHeadlessRendered;

    private final int sourceTextureId = -1;

    /**
     * Fills result for the given request; render calls it only when isDirtyFor rules out the
     * cached result.
     */
    public abstract void doOperation(RenderRequest requested, RenderResult result);

    /**
     * Per-operation factor; getNecessaryMemory takes the largest one along the chain.
     */
    public abstract float getEstimatedMemoryConsumptionFactor();

    /**
     * Called when the owning operator is released.
     */
    public void onOperatorReleased() {
    }

    @Override
    public void onRelease() {
        // Both flags are set so the next render runs setup again and calls doOperation instead of
        // answering from cache.
        needSetup = true;
        isDirty = true;
    }

    /**
     * Called before the first render after creation or release.
     */
    public abstract void setup();

    /**
     * Mark this {@link RoxOperation} as dirty. This will be return true for next call of
     * {@link #isDirtyFor(RenderRequest)}
     */
    public void flagAsDirty() {
        // Setting the flag only affects the next isDirtyFor; the owning operator's listener, if
        // any, is then called through requestRender(false).
        isDirty = true;
        if (callback != null) {
            // The cast assumes the callback is a RoxOperator, which is how addOperations sets it.
            RenderListener renderListener = ((RoxOperator) callback).listener;
            if (renderListener != null) {
                ((RenderNotifier) renderListener).requestRender(false);
            }
        }
    }

    /**
     * This will get true if this {@link RoxOperation} or one of his {@link #prevOperation} is marked
     * as dirty or result {@link RenderRequest} is different to the {@link RenderRequest} of last
     * {@link #render(RenderRequest)} call.
     */
    public boolean isDirtyFor(@NonNull RenderRequest requested) {
        // A result is recomputed if caching is off here or upstream, if the flag is set, if the
        // request's isExport is false, or if the cache has state 1. Otherwise it is recomputed
        // when N_2.f returns false for the cached and new request, or when the previous operation
        // is dirty for it. The cache is reused only when all of these checks fail.
        return !getCanCache()
                || isDirty
                || !((DependentSource) requested).isExport
                || cache.state == 1 ? true :

                !N_2.f(cachedRequest, requested)
                        || prevOperation != null && prevOperation.isDirtyFor(requested);
    }

    /**
     * Must run before getStateHandler or getStateModel is used; RoxOperator calls it right after
     * creating each operation.
     */
    public void bindStateHandler(StateHandler stateHandler) {
        N_2.m(stateHandler, "stateHandler");
        setStateHandler(stateHandler);
    }


    /**
     * Starts the rendering of a {@link RoxOperation}
     */
    @NonNull
    public RenderResult render(@NonNull RenderRequest requested) {
        // Setup blocks run before setup so that setup can use their values.
        if (needSetup) {
            needSetup = false;
            for (SetupInit block : setupBlocks) {
                block.value = block.initializer.invoke();
            }
            setup();
        }

        // Each call returns a fresh pooled result, also on a cache hit; the caller recycles it, as
        // render(boolean) does.
        OperationResult requestResult = OperationResult.POOL.obtain();

        if (isDirtyFor(requested)) {
            // Cleared before doOperation, so a flagAsDirty raised during the operation stays set
            // for the next render.
            isDirty = false;
            doOperation(requested, requestResult);
            // Only requests with isExport true are stored, which matches isDirtyFor never reusing
            // the cache for the others.
            if (getCanCache() && ((DependentSource) requested).isExport) {
                cache.isComplete = requestResult.isComplete;
                cache.state = requestResult.state;
                cache.texture = requestResult.texture;
                cache.bitmap = requestResult.bitmap;
                cachedRequest.set(requested);
            }

        } else {
            // The cached texture and bitmap are handed out by reference.
            requestResult.isComplete = cache.isComplete;
            requestResult.state = cache.state;
            requestResult.texture = cache.texture;
            requestResult.bitmap = cache.bitmap;
        }
        return requestResult;
    }

    /**
     * Renders the previous operation and returns its result.
     */
    @NonNull
    public RequestAnswer requestSourceAnswer(@NonNull final Request requestI) {
        final DependentSource request = (DependentSource) requestI;
        // A true isExport pulls from prevOperation, and false pulls from prevExportOperation.
        final RoxOperation sourceOp = request.isExport ? prevOperation : prevExportOperation;
        if (sourceOp != null) {
            final RenderResult requestResult = sourceOp.render(request);
            if (requestResult != null) {
                return (OperationResult) requestResult;
            }
        }

        // When the chosen link is empty, an error is logged and prevOperation is tried instead,
        // whatever the request's flag.
        Log.e("Error", "Missing previous operation for \"" + getClass().getSimpleName() + "\", please specify a start operation e.g. a loader or a content generator");
        RoxOperation prevOperation = this.prevOperation;
        N_2.j(prevOperation);
        return (OperationResult) prevOperation.render(request);
    }


    @NonNull
    public Bitmap requestSourceAsBitmap(Request requestI) {
        OperationResult result = (OperationResult) requestSourceAnswer(requestI);
        Bitmap bitmap = result.bitmap;
        // A bitmap already in the result is returned as it is; otherwise the texture is read back
        // into one, and with neither this throws.
        if (bitmap == null) {
            GlTexture2 texture = result.texture;
            if (texture == null) {
                throw new RuntimeException("No result available");
            }

            GlFrameBufferTexture fbo;
            // A framebuffer texture is read directly; any other texture is first copied into a new
            // framebuffer of the same size.
            if (texture instanceof GlFrameBufferTexture) {
                fbo = (GlFrameBufferTexture) texture;
            } else {
                fbo = null;
            }

            if (fbo == null) {
                fbo = new GlFrameBufferTexture(texture.getWidth(), texture.getHeight());
                GlFrameBufferTexture.copyTexture(fbo, texture);
            }

            bitmap = GlFrameBufferTexture.readBitmap(fbo);
            // A copy made here is given back once its pixels are read.
            if (fbo != texture) {
                fbo.releaseGlContext();
            }
            result.bitmap = bitmap;
        }

        result.recycle();
        return bitmap;
    }

    @NonNull
    public GlTexture2 requestSourceAsTexture(Request requestI) {
        RequestAnswer requestAnswer = requestSourceAnswer(requestI);
        // The texture is taken out before the answer is recycled.
        GlTexture2 texture = ((OperationResult) requestAnswer).getTexture();
        requestAnswer.recycle();
        return texture;
    }

    public abstract GlTexture2 requestSourceAsTextureOrNull(Request requestI);

    /**
     * Returns null instead of the texture when the source reports its result as incomplete; the
     * answer is recycled either way.
     */
    public GlTexture2 requestSourceAsTextureIfDone(Request requestI) {
        RequestAnswer requestAnswer = requestSourceAnswer(requestI);
        GlTexture2 texture;
        if (((OperationResult) requestAnswer).isComplete) {
            texture = ((OperationResult) requestAnswer).getTexture();
        } else {
            texture = null;
        }

        requestAnswer.recycle();
        return texture;
    }

    public final void setNextOperation(@Nullable RoxOperation next) {
        if (next != null) {
            // Also writes this operation into next's prevOperation, the link that rendering
            // follows backward.
            next.prevOperation = this;
        } else
            next = null;
        nextOperation = next;
    }

    public final void setNextExportOperation(@Nullable RoxOperation next) {
        if (next != null) {
            next.prevExportOperation = this;
        } else
            next = null;
        nextExportOperation = next;
    }

    /**
     * Follows the nextOperation links to the end and returns this when there is no successor; the
     * links must not form a loop.
     */
    public final RoxOperation last() {
        RoxOperation op = this;
        do {
            RoxOperation next = op.getNextOperation();
            if (next == null) return op;
            op = next;
        } while (true);
    }

    public final RoxOperation lastAtExport() {
        RoxOperation op = this;
        do {
            RoxOperation next = op.getNextExportOperation();
            if (next == null) return op;
            op = next;
        } while (true);
    }

    /**
     * Walks back along the prevOperation links only, starting with this operation and a maximum of
     * 0. For example, factors 1.5, 2.0 and 0.5 give 2.0.
     */
    public final float getNecessaryMemory() {
        float maxFactor = 0;
        RoxOperation op = this;
        do {
            maxFactor = Math.max(maxFactor, op.getEstimatedMemoryConsumptionFactor());
            op = op.prevOperation;
        } while (op != null);
        return maxFactor;
    }

    public final boolean hasPrevOperation(boolean isExport) {
        // A true argument asks about prevExportOperation and false about prevOperation;
        // sourceTextureAsRequestedOrNull passes the negated request flag, so it checks the link
        // requestSourceAnswer follows.
        return !isExport && this.prevOperation != null || isExport && this.prevExportOperation != null;
    }

    /**
     * True only when canCache is set and there is no previous operation or the previous one itself
     * returns true.
     */
    public final boolean getCanCache() {
        // Recursive along prevOperation, so one operation with caching off disables caching for
        // every operation after it.
        if (this.canCache) {
            RoxOperation prevOperation = this.prevOperation;
            if (prevOperation == null || prevOperation.getCanCache()) {
                return true;
            }
        }
        return false;
    }

    public final GlTexture2 sourceTextureAsRequested(RenderRequest dependOn) {
        // Derives a pooled request from dependOn, renders the source with it, then recycles the
        // derived request.
        DependentSource newRequest =
                DependentSource.POOL.obtainFor(dependOn);
        GlTexture2 value = requestSourceAsTexture(newRequest);

        newRequest.recycle();
        return value;
    }

    public final GlTexture2 sourceTextureAsRequestedOrNull(RenderRequest dependOn) {
        GlTexture2 texture;
        // Skips the request and returns null when the link that requestSourceAnswer would follow
        // is empty.
        if (hasPrevOperation(!((DependentSource) dependOn).isExport)) {
            DependentSource newRequest = DependentSource.POOL.obtainFor(dependOn);
            texture = requestSourceAsTextureOrNull(newRequest);
            newRequest.recycle();
        } else {
            texture = null;
        }
        return texture;
    }

    public final GlTexture2 requestSourceAsTexture(RenderRequest dependOn, Function1 block) {
        DependentSource newRequest = DependentSource.POOL.obtainFor(dependOn);
        // block receives the derived request and can change it before the source is rendered.
        block.invoke(newRequest);
        GlTexture2 value = requestSourceAsTexture(newRequest);

        newRequest.recycle();
        return value;
    }

    public final void render(boolean isExport) {
        // A true flag follows nextOperation and false follows nextExportOperation. With a
        // successor, the call moves to the chain's last operation, which then renders itself with
        // a new request, and each operation pulls its input backward through requestSourceAnswer.
        // The result and the request are both recycled, so the call is used only for what
        // rendering does.
        if ((isExport ? nextOperation : nextExportOperation) != null) {

            if (isExport) {
                last().render(true);
            } else
                lastAtExport().render(false);

        } else {
            DependentSource dependentSource = DependentSource.POOL.obtain();
            dependentSource.isExport = isExport;
            RenderResult result = render(dependentSource);
            ((OperationResult) result).recycle();
            dependentSource.recycle();
        }
    }

    public final OperationResult getCache() {
        return cache;
    }

    public final void setCache(OperationResult cache) {
        this.cache = cache;
    }

    public final DependentSource getCachedRequest() {
        return cachedRequest;
    }

    public final void setCachedRequest(DependentSource cachedRequest) {
        this.cachedRequest = cachedRequest;
    }

    public final boolean getNeedSetup() {
        return needSetup;
    }

    public final RoxOperation getNextOperation() {
        return nextOperation;
    }

    public final RoxOperation getNextExportOperation() {
        return nextExportOperation;
    }

    /** The settings or state of the given type, from the bound state handler. */
    public final <T extends SettingsObject> T getStateModel(Class<T> type) {
        return getStateHandler().getStateModel(type);
    }

    public final float getUiDensity() {
        return uiDensity;
    }

    public final boolean isDirty() {
        return isDirty;
    }

    public final void setDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }

    public final boolean isHeadlessRendered() {
        return isHeadlessRendered;
    }

    public final void setHeadlessRendered(boolean isHeadlessRendered) {
        this.isHeadlessRendered = isHeadlessRendered;
    }

    public final void setCanCache(boolean canCache) {
        this.canCache = canCache;
    }

    public final void setCallback(OperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public StateHandler getStateHandler() {
        if (stateHandler == null) {
            // With no state handler bound, N_2.T is called, and if it returns, throw null raises a
            // NullPointerException.
            N_2.T("stateHandler");
            throw null;
        }
        return stateHandler;
    }

    @Override
    public void setStateHandler(StateHandler stateHandler) {
        N_2.m(stateHandler, "<set-?>");
        this.stateHandler = stateHandler;
    }
}
