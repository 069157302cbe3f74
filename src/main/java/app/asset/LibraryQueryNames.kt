package app.asset

import app.engine.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ly.img.engine.FindAssetsQuery

// Bindings: the engine's calls in the compiled form that the asset library's coroutines make them
// (the continuation last; COROUTINE_SUSPENDED or the result back).

/** The engine's asset API under the library's name. */
val EngineInstance.assets: EngineContext get() = assetApi

/** A source's assets that match the query. */
fun EngineContext.findAssets(sourceId: String, query: FindAssetsQuery, continuation: kotlin.coroutines.Continuation<*>): Any? =
    suspend { findAssets(sourceId, query) }.startCoroutineUninterceptedOrReturn(continuation.forResult())

/** Emits a value to the flow. */
fun <T> MutableSharedFlow<T>.emit(value: T, continuation: kotlin.coroutines.Continuation<*>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation.forResult())

@Suppress("UNCHECKED_CAST")
private fun <T> kotlin.coroutines.Continuation<*>.forResult() = this as kotlin.coroutines.Continuation<T>
