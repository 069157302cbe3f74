package ly.img.engine.internal.api.asset

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import ly.img.engine.Asset
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetSource
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.answer
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * Stands in for the engine's native API of asset sources. The engine instance holds it; its calls come
 * in with the parts that make them, answered in memory like those of BlockNativeApi.
 *
 * Per engine id it keeps the asset sources by id, and the assets added to each, so what is added
 * reads back; each request answers at once through its NativeCallback.
 *
 * An asset source answers each request of the engine (scope id, request id) here: with a value or
 * an error message, kept until the request is taken. The stand-in keeps no native callback
 * object, so releasing one frees nothing.
 */
object AssetNativeApi {
    private class Sources {
        val sources = LinkedHashMap<String, AssetSource>()
        val assets = HashMap<String, MutableList<AssetDefinition>>()
    }

    private val engines = ConcurrentHashMap<Int, Sources>()

    private fun sources(engineId: Int) = engines.getOrPut(engineId) { Sources() }


    fun findAllSources(engineId: Int, callback: NativeCallback) = answer(callback) { sources(engineId).sources.keys.toList() }

    fun addLocalSource(engineId: Int, source: AssetSource, getBlob: Any?, applyToBlock: Any?, callback: NativeCallback) =
        answer(callback) {
            val known = sources(engineId)
            require(source.sourceId !in known.sources) { "Asset source with id ${source.sourceId} already exists." }
            known.sources[source.sourceId] = source
            known.assets[source.sourceId] = ArrayList()
            Unit
        }

    /** A source that answers the engine's queries itself. */
    fun addSource(engineId: Int, source: AssetSource, callback: NativeCallback) = answer(callback) {
        val known = sources(engineId)
        require(source.sourceId !in known.sources) { "Asset source with id ${source.sourceId} already exists." }
        known.sources[source.sourceId] = source
        Unit
    }

    private fun source(engineId: Int, sourceId: String) =
        requireNotNull(sources(engineId).sources[sourceId]) { "No asset source with id $sourceId." }

    fun getCredits(engineId: Int, sourceId: String, callback: NativeCallback) = answer(callback) { source(engineId, sourceId).credits }
    fun getLicense(engineId: Int, sourceId: String, callback: NativeCallback) = answer(callback) { source(engineId, sourceId).license }

    fun addAsset(engineId: Int, sourceId: String, asset: AssetDefinition, callback: NativeCallback) = answer(callback) {
        val assets = requireNotNull(sources(engineId).assets[sourceId]) { "No local asset source with id $sourceId." }
        assets.add(asset)
        Unit
    }

    /**
     * One page of a source's added assets whose id, label or tags hold the query's text (all of them without one)
     * and that are in one of its groups (any without), with the number of all that match.
     */
    fun findAssets(engineId: Int, sourceId: String, query: FindAssetsQuery, callback: NativeCallback) = answer(callback) {
        val own = sources(engineId).sources[sourceId]?.takeIf { sourceId !in sources(engineId).assets }
        // A source added with addSource answers the query itself.
        if (own != null) return@answer runBlocking { own.findAssets(query) }
        val assets = requireNotNull(sources(engineId).assets[sourceId]) { "No local asset source with id $sourceId." }
        val text = query.query.orEmpty()
        val found = assets.filter { asset ->
            (asset.id.contains(text, true) || asset.label.orEmpty().values.any { it.contains(text, true) } ||
                asset.tags.orEmpty().values.any { tags -> tags.any { it.contains(text, true) } }) &&
                (query.groups == null || asset.groups.orEmpty().any { it in query.groups })
        }
        FindAssetsResult(
            found.drop(query.page * query.perPage).take(query.perPage).map {
                Asset(it.payload, it.meta, it.id, it.label?.get("en"), it.credits, it.license, sourceId)
            },
            found.size,
        )
    }

    /** The groups of a source's added assets, each once, in the order that they first come. */
    fun getGroups(engineId: Int, sourceId: String, callback: NativeCallback) = answer(callback) {
        requireNotNull(sources(engineId).assets[sourceId]) { "No local asset source with id $sourceId." }.flatMap { it.groups.orEmpty() }.distinct()
    }

    /**
     * Applies a found asset as a new graphic block on the scene's first page (where one is) with an image
     * fill, both showing the asset's file (its meta uri), answering the block's id; with a block given, that block shows the
     * asset's file instead and nothing is made. Either apply is one history step (addUndoStep).
     */
    fun applyAssetSourceAsset(engineId: Int, sourceId: String, asset: Asset, callback: NativeCallback) =
        applyToBlock(engineId, sourceId, asset, null, callback)

    fun applyAssetSourceAssetToBlock(engineId: Int, sourceId: String, asset: Asset, block: Int, callback: NativeCallback) =
        applyToBlock(engineId, sourceId, asset, block, callback)

    private fun applyToBlock(engineId: Int, sourceId: String, asset: Asset, block: Int?, callback: NativeCallback) {
        if (sourceId !in sources(engineId).sources) return callback.onFailure("No asset source with id $sourceId.")
        val made = object : NativeCallback {
            override fun onResult(result: Any?) {
                // A new graphic block has a rect shape, as the engine's graphic blocks have one.
                if (block == null) BlockNativeApi.createShape(engineId, "//ly.img.ubq/shape/rect", object : NativeCallback {
                    override fun onResult(shape: Any?) = BlockNativeApi.setShape(engineId, result as Int, shape as Int, none)
                    override fun onFailure(message: String) = callback.onFailure(message)
                })
                val page = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/page").firstOrNull()
                if (block == null && page != null) BlockNativeApi.appendChild(engineId, page, result as Int, this@AssetNativeApi.none)
                if (block == null) BlockNativeApi.createFill(engineId, "//ly.img.ubq/fill/image", object : NativeCallback {
                    override fun onResult(fill: Any?) {
                        BlockNativeApi.setString(engineId, fill as Int, "fill/image/imageFileURI", asset.meta?.get("uri").orEmpty(), none)
                        BlockNativeApi.setFill(engineId, result as Int, fill, none)
                    }
                    override fun onFailure(message: String) = callback.onFailure(message)
                })
                // A given block's fill (where it has one) shows the asset's file.
                if (block != null) BlockNativeApi.getFill(engineId, block, object : NativeCallback {
                    override fun onResult(fill: Any?) =
                        BlockNativeApi.setString(engineId, fill as Int, "fill/image/imageFileURI", asset.meta?.get("uri").orEmpty(), none)
                    override fun onFailure(message: String) {}
                })
                BlockNativeApi.setString(engineId, result as Int, "fill/image/imageFileURI", asset.meta?.get("uri").orEmpty(), done(result))
            }

            override fun onFailure(message: String) = callback.onFailure(message)

            fun done(id: Int) = object : NativeCallback {
                override fun onResult(result: Any?) {
                    // One user action: the apply is one history step.
                    EditorNativeApi.addUndoStep(engineId, none)
                    callback.onResult(if (block == null) id else Unit)
                }
                override fun onFailure(message: String) = callback.onFailure(message)
            }
        }
        if (block == null) BlockNativeApi.create(engineId, "//ly.img.ubq/graphic", made) else made.onResult(block)
    }

    private val none = object : NativeCallback {
        override fun onResult(result: Any?) {}
        override fun onFailure(message: String) {}
    }

    fun release(engineId: Int) {
        engines.remove(engineId)
    }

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
