/*
 * Exposes scene operations of a native engine instance to coroutine and blocking callers. The
 * suspending methods findAssets, loadFromString and saveToString each follow the same steps: hand
 * a native callback to the engine, check the engine for errors right after the native call,
 * register a cancel handler keyed by engine id and callback handle, and return the continuation's
 * result. The getters instead run a dedicated coroutine to completion on the calling thread and
 * then check engine errors. requireSceneId builds on getActiveSceneId to turn a missing scene into
 * an exception.
 */
package app.engine.asset;

import app.scene.assets.EngineInstance;
import app.scene.assets.SceneMode;

import engineapi.CallbackDispatcher;
import engineapi.EngineContext;
import engineapi.NativeCancelHandler;

import collections.CollectionUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.Continuation2;
import continuations.EmptyContext;

import util.Intrinsics;
import app.util3.PlatformUtils;

import app.coroutine2.CancellableContinuation;

import camera.GetCurrentPageCoroutine;
import camera.GetModeCoroutine;
import camera.GetPagesCoroutine;
import camera.GetSceneListCoroutine;
import camera.GetZoomLevelCoroutine;

import kotlinx.coroutines.flow.Flow;

import observe.ObserveBlocksCoroutine;

import java.util.List;

import kotlin.Unit;

import ly.img.engine.FindAssetsQuery;
import ly.img.engine.FindAssetsResult;
import ly.img.engine.internal.api.BaseApi;
import ly.img.engine.internal.api.asset.AssetNativeApi;
import ly.img.engine.internal.api.scene.SceneNativeApi;

import dispatch.IntrinsicsKt;

public final class SceneApi extends EngineContext {
   /**
    * Throws IllegalArgumentException when getActiveSceneId finds no scene, so callers can use the
    * returned id without a null check.
    */
   public static final int requireSceneId(SceneApi api) {
      Number sceneId = api.getActiveSceneId();
      if (sceneId == null) {
         throw new IllegalArgumentException("Active scene not found. Please load or create one.".toString());
      }
      return sceneId.intValue();
   }

   public Object findAssets(String sourceId, FindAssetsQuery query, Continuation2 completion) {
      // Wraps the intercepted caller completion in a cancellable continuation; the native callback
      // built below is given this continuation to deliver the FindAssetsResult.
      CancellableContinuation continuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(completion));
      continuation.initCancellability();
      this.ensureValid();
      BaseApi.NativeCallbackImpl<FindAssetsResult, Unit> callback = new BaseApi.NativeCallbackImpl<>(continuation, null, null, CallbackDispatcher.INSTANCE);
      AssetNativeApi nativeApi = (AssetNativeApi) this.nativeApi;
      EngineInstance engine = this.engine;
      nativeApi.findAssets(engine.getEngineId(), sourceId, query, callback);
      // Errors raised synchronously by the native call surface here, before any cancel handler is
      // registered.
      EngineInstance.checkErrors(engine);
      // The handle identifies this pending native request; together with the engine id, it lets
      // the cancel handler release exactly this callback.
      int handle = callback.getHandle();
      int engineId = engine.getEngineId();
      // Release the native callback if the caller is cancelled
      continuation.invokeOnCancellation(new NativeCancelHandler(this, engineId, handle, 0));
      // Returned as is, so the caller either receives a result already delivered or suspends until
      // the callback resumes the continuation.
      Object result = continuation.getResult();
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   public Integer getActiveSceneId() {
      GetSceneListCoroutine coroutine = new GetSceneListCoroutine(this, null, this);
      // Blocks the calling thread until the scene-list coroutine finishes.
      Object scenes = Intrinsics.runBlocking(EmptyContext.INSTANCE, coroutine);
      EngineInstance.checkErrors(this.engine);
      // Only the first scene counts as active; an empty list yields null rather than an exception.
      return (Integer) CollectionUtils.firstOrNull((List) scenes);
   }

   public Integer getCurrentPageId() {
      GetCurrentPageCoroutine coroutine = new GetCurrentPageCoroutine(this, null, this);
      Object sceneId = Intrinsics.runBlocking(EmptyContext.INSTANCE, coroutine);
      EngineInstance.checkErrors(this.engine);
      return (Integer) sceneId;
   }

   public SceneMode getSceneMode() {
      GetModeCoroutine coroutine = new GetModeCoroutine(this, null, this);
      Object mode = Intrinsics.runBlocking(EmptyContext.INSTANCE, coroutine);
      EngineInstance.checkErrors(this.engine);
      // The engine reports the mode as a number that indexes SceneMode.values(): 0 gives the first
      // constant and 1 the second, while a value outside the enum's range throws
      // ArrayIndexOutOfBoundsException.
      int ordinal = ((Number) mode).intValue();
      return SceneMode.values()[ordinal];
   }

   public List getBlocks() {
      // The list comes from the pages coroutine and is cast without checking its elements.
      GetPagesCoroutine coroutine = new GetPagesCoroutine(this, null, this);
      Object blocks = Intrinsics.runBlocking(EmptyContext.INSTANCE, coroutine);
      EngineInstance.checkErrors(this.engine);
      return (List) blocks;
   }

   public float getScale() {
      GetZoomLevelCoroutine coroutine = new GetZoomLevelCoroutine(this, null, this);
      Object scale = Intrinsics.runBlocking(EmptyContext.INSTANCE, coroutine);
      EngineInstance.checkErrors(this.engine);
      // The zoom level arrives boxed and is narrowed to float through Number.
      return ((Number) scale).floatValue();
   }

   public Object loadFromString(String scene, Continuation2 completion) {
      CancellableContinuation continuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(completion));
      continuation.initCancellability();
      this.ensureValid();
      // Same native-callback steps as findAssets; here the callback delivers an Integer result.
      BaseApi.NativeCallbackImpl<Integer, Unit> callback = new BaseApi.NativeCallbackImpl<>(continuation, null, null, CallbackDispatcher.INSTANCE);
      SceneNativeApi nativeApi = (SceneNativeApi) this.nativeApi;
      EngineInstance engine = this.engine;
      nativeApi.loadFromString(engine.getEngineId(), scene, callback);
      EngineInstance.checkErrors(engine);
      int handle = callback.getHandle();
      int engineId = engine.getEngineId();
      continuation.invokeOnCancellation(new NativeCancelHandler(this, engineId, handle, 0));
      Object result = continuation.getResult();
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   /**
    * sceneId and allowedResourceSchemes go unchanged to the native saveToString; the callback
    * delivers the serialized scene as a String.
    */
   public Object saveToString(int sceneId, List allowedResourceSchemes, Continuation2 completion) {
      CancellableContinuation continuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(completion));
      continuation.initCancellability();
      this.ensureValid();
      BaseApi.NativeCallbackImpl<String, Unit> callback = new BaseApi.NativeCallbackImpl<>(continuation, null, null, CallbackDispatcher.INSTANCE);
      SceneNativeApi nativeApi = (SceneNativeApi) this.nativeApi;
      EngineInstance engine = this.engine;
      nativeApi.saveToString(engine.getEngineId(), sceneId, allowedResourceSchemes, callback);
      EngineInstance.checkErrors(engine);
      int handle = callback.getHandle();
      int engineId = engine.getEngineId();
      continuation.invokeOnCancellation(new NativeCancelHandler(this, engineId, handle, 0));
      Object result = continuation.getResult();
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   public Flow observeBlocks(List blocks) {
      // A null list is rejected at once, not later when the flow is used.
      Intrinsics.checkNotNullParameter(blocks, "blocks");
      // Returns a flow built from a coroutine that holds this API and the block list.
      return PlatformUtils.buildFlow(new ObserveBlocksCoroutine(this, null, this, blocks));
   }

   public SceneApi(EngineInstance engine, Object nativeApi) {
      super(engine, nativeApi);
   }
}
