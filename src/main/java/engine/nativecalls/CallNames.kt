package engine.nativecalls

import app.engine.EngineContext
import app.scene.assets.BlockKind
import app.scene.assets.BlurKind
import app.scene.assets.EffectKind
import app.scene.assets.EngineInstance
import app.scene.assets.FillKind
import app.scene.assets.ShapeKind
import app.sdk.helpers.SdkUtils
import ly.img.engine.internal.api.block.BlockNativeApi

// Binding (README, "Engine names"): the engine's context and instance under the names that the
// engine calls give them. A context's api is its block API; its owner, ref, id, handle, host and
// engineInstance are its engine instance. An instance stands for its block context too (engine,
// nativeApi, checkAvailable), and its native id goes by nativeHandle(), handle(), nativeId(),
// callbackQueue() and instanceId.

val EngineContext.api: BlockNativeApi get() = blockApi
val EngineContext.nativeBlockApi: BlockNativeApi get() = blockApi
val EngineContext.owner: EngineInstance get() = engine
val EngineContext.ref: EngineInstance get() = engine
val EngineContext.id: EngineInstance get() = engine
val EngineContext.handle: EngineInstance get() = engine
val EngineContext.host: EngineInstance get() = engine
val EngineContext.engineInstance: EngineInstance get() = engine

val EngineInstance.engine: EngineInstance get() = this
fun EngineInstance.checkAvailable() = blockApi.checkAvailable()
fun EngineInstance.isRunning(): Boolean = isRunning
fun EngineInstance.nativeHandle(): Int = getEngineId()
fun EngineInstance.handle(): Int = getEngineId()
fun EngineInstance.nativeId(): Int = getEngineId()
fun EngineInstance.callbackQueue(): Int = getEngineId()
val EngineInstance.instanceId: Int get() = getEngineId()

/** An instance's block API and core calls under the names that the cancel handlers use. */
val EngineInstance.nativeApi: BlockNativeApi get() = blockApi.blockApi
val EngineInstance.api: BlockNativeApi get() = blockApi.blockApi
val EngineContext.coreApi: Any? get() = nativeApi

/** EngineInstance.postPendingRender under the name that the property reads call. */
fun EngineInstance.Companion.flushPending(host: EngineInstance) = postPendingRender(host)

// A kind's type path under the names that the create and find calls read.
val BlockKind.key: String get() = path
val BlockKind.raw: String get() = path
val BlurKind.kind: String get() = path
val EffectKind.kindId: String get() = path
val FillKind.kindId: String get() = path
val ShapeKind.kindId: String get() = path

// A block's string property and the text range lookup under the names that the text calls use.
fun EngineBlockApi.getString(blockId: Int, key: String) = getStringProperty(blockId, key)
fun EngineBlockApi.getText(blockId: Int, key: String) = getStringProperty(blockId, key)
fun SdkUtils.Companion.resolveTextRange(text: CharSequence, start: Int, end: Int): Pair<Int, Int> = findGraphemeRange(text, start, end)
fun SdkUtils.Companion.findGraphemeRange(text: CharSequence, minIndex: Int, maxIndex: Int): Pair<Int, Int> = findGraphemeRange(sequence = text, start = minIndex, end = maxIndex)
