package ly.img.engine.internal.api.asset

import java.util.concurrent.ConcurrentHashMap
import ly.img.engine.FindAssetsResult

/**
 * Stands in for the engine's native API of asset sources. The engine instance holds it; its calls come
 * in with the parts that make them, answered in memory like those of BlockNativeApi.
 *
 * An asset source answers each request of the engine (scope id, request id) here: with a value or
 * an error message, kept until the request is taken. The stand-in keeps no native callback
 * object, so releasing one frees nothing.
 */
object AssetNativeApi {
    /** The answers by scope id and request id: the value, or the error that the source gave. */
    val answers = ConcurrentHashMap<Pair<Int, Int>, Result<Any?>>()

    private fun answer(scopeId: Int, requestId: Int, value: Any?) {
        answers[scopeId to requestId] = Result.success(value)
    }

    private fun fail(scopeId: Int, requestId: Int, message: String) {
        answers[scopeId to requestId] = Result.failure(RuntimeException(message))
    }

    fun onApplyAssetSuccess(scopeId: Int, requestId: Int, blockId: Int?) = answer(scopeId, requestId, blockId)
    fun onApplyAssetToBlockSuccess(scopeId: Int, requestId: Int) = answer(scopeId, requestId, Unit)
    fun onFindAssetsResultSuccess(scopeId: Int, requestId: Int, result: FindAssetsResult) = answer(scopeId, requestId, result)
    fun onGetGroupsSuccess(scopeId: Int, requestId: Int, groups: List<String>) = answer(scopeId, requestId, groups)

    fun onApplyAssetError(scopeId: Int, requestId: Int, message: String) = fail(scopeId, requestId, message)
    fun onApplyAssetToBlockError(scopeId: Int, requestId: Int, message: String) = fail(scopeId, requestId, message)
    fun onFindAssetsResultError(scopeId: Int, requestId: Int, message: String) = fail(scopeId, requestId, message)
    fun onGetGroupsError(scopeId: Int, requestId: Int, message: String) = fail(scopeId, requestId, message)

    fun releaseApplyAssetCallback(scopeId: Int, requestId: Int) {}
    fun releaseApplyAssetToBlockCallback(scopeId: Int, requestId: Int) {}
    fun releaseFindAssetsCallback(scopeId: Int, requestId: Int) {}
    fun releaseGetGroupsCallback(scopeId: Int, requestId: Int) {}
}
