/*
 * Loads a JSON list of asset definitions from a web address or a local resource and registers the
 * parsed assets under an asset source in the engine. populateAssetSource starts a request on the
 * engine's fetch or resource-loading service and suspends. Meanwhile runOnLooper polls the request
 * on the caller's looper until it succeeds or fails. The result is then parsed on the IO
 * dispatcher and freed in a finally block. The companion holds static helpers that turn JSON
 * objects into colors, string maps and image sources.
 */
package app.jalvodex

import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.engine.asset.addAsset
import app.engine.asset.addLocalSource
import app.engine.asset.findAllSources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ly.img.engine.AssetColor
import ly.img.engine.AssetDefinition
import app.scene.assets.EngineInstance
import ly.img.engine.Source
import ly.img.engine.internal.android.FetchAsyncService
import ly.img.engine.internal.android.ResourceLoaderService
import ly.img.engine.internal.model.ErrorResult
import ly.img.engine.internal.model.FetchResult
import ly.img.engine.internal.model.ProgressResult
import ly.img.engine.internal.model.SuccessResult
import org.json.JSONException
import org.json.JSONObject

class AssetLoader(
    private val engine: EngineInstance
) {
    /**
     * Pre-decremented before each use, so the first request id is -2, then -3, and so on; one
     * instance never reuses an id.
     */
    private var requestCounter = -1

    // Polls the request state on the given looper until it is no longer in progress.
    fun runOnLooper(
        getState: (Int) -> FetchResult?,
        requestId: Int,
        looper: Looper,
        continuation: Continuation<Unit>
    ): Any =
        when (val result = getState(requestId)) {
            is SuccessResult -> continuation.resume(Unit)
            is ProgressResult ->
                Handler(looper).post {
                    // Posting a new message instead of looping lets the looper handle other work
                    // between checks; each progress result schedules exactly one more check.
                    runOnLooper(getState, requestId, looper, continuation)
                }
            is ErrorResult -> continuation.resumeWithException(result.error)
            null -> Unit
        }

    suspend fun populateAssetSource(
        sourceId: String,
        jsonUri: Uri,
        baseUri: Uri?
    ) {
        // The same id is used to start the request, poll it, read its result and free it.
        val requestId = --requestCounter
        // Polling posts to this looper, so the caller must run on a thread that has one.
        val looper = requireNotNull(Looper.myLooper()) {
            "populateAssetSource triggered from a non-engine thread. " +
                    "This is an internal error. Please report."
        }
        val fetchService = FetchAsyncService.getInstance(engine.getEngineId())
        // Only "http" and "https" go through the fetch service. Any other scheme goes to the
        // resource loader, and so does a URI without a scheme, whose scheme is null.
        val (jsonString, release) = when (jsonUri.scheme) {
            "https", "http" -> {
                fetchService.fetchAsync(requestId, jsonUri.toString(), arrayOf(), arrayOf())
                suspendCancellableCoroutine<Unit> { continuation ->
                    runOnLooper(fetchService::getFetchFullState, requestId, looper, continuation)
                }
                val res = fetchService.getFetchResult(requestId)
                // Each result is paired with the free function of the service that produced it, so
                // the finally block below releases it in the right place.
                res to fetchService::freeFetchResult
            }
            else -> {
                val service = ResourceLoaderService.getInstance(engine.getEngineId())
                service.loadResource(requestId, jsonUri.toString())
                suspendCancellableCoroutine<Unit> { continuation ->
                    runOnLooper(service::getLoadFullState, requestId, looper, continuation)
                }
                val res = service.getLoadResult(requestId)
                res to service::freeLoadResult
            }
        }
        val baseUrl = baseUri?.toString()
        @Suppress("UNCHECKED_CAST")
        val assets = try {
            // Parsing runs on the IO dispatcher; AssetParseJob is passed as the block that
            // withContext runs.
            withContext(Dispatchers.IO, AssetParseJob(jsonString, this, baseUrl, null) as suspend CoroutineScope.() -> List<AssetDefinition>)
        } finally {
            // Runs whether parsing succeeds or throws, so the service's copy of the result is
            // always freed.
            release(requestId)
        }

        val assetApi = engine.assetApi
        // Register the source only if it does not exist yet
        val sourceExists = assetApi.findAllSources(assetApi).contains(sourceId)

        // An existing source is kept as it is, and the new assets are added to it.
        if (!sourceExists) {
            assetApi.addLocalSource(assetApi, sourceId, emptyList(), null, null)
        }

        // Assets are added one at a time, in the order the parse returned them.
        assets.forEach {
            assetApi.addAsset(assetApi, sourceId, it)
        }
    }


    companion object {
        /**
         * Parses an [AssetColor] from a [JSONObject].
         * @param obj JSONObject
         * @return the color, or null for an unknown color space or a spot color without a representation
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun parseColor(obj: JSONObject): AssetColor? {
            // A missing or non-string "colorSpace" matches none of the branches and yields null.
            return when {
                obj.opt("colorSpace") == "sRGB" ->
                    AssetColor.RGB(
                        r = obj.getDouble("r").toFloat(),
                        g = obj.getDouble("g").toFloat(),
                        b = obj.getDouble("b").toFloat()
                    )
                // getDouble throws JSONException when a channel is missing, so an incomplete color
                // fails rather than defaulting.
                obj.opt("colorSpace") == "CMYK" -> {
                    AssetColor.CMYK(
                        c = obj.getDouble("c").toFloat(),
                        m = obj.getDouble("m").toFloat(),
                        y = obj.getDouble("y").toFloat(),
                        k = obj.getDouble("k").toFloat()
                    )
                }
                obj.opt("colorSpace") == "SpotColor" -> {
                    AssetColor.SpotColor(
                        name = obj.getString("name"),
                        representation = obj.optJSONObject("representation")?.let { parseColor(it) } as? AssetColor.Representation ?: return null,
                        externalReference = obj.opt("externalReference") as? String,
                    )
                }
                else -> null
            }
        }

        @Throws(JSONException::class)
        @JvmStatic
        fun parseStringMap(obj: JSONObject): LinkedHashMap<String, String> {
            // A linked map keeps the keys in the order the JSON object iterates them.
            val contextMap = linkedMapOf<String, String>()
            obj.keys().forEach { key ->
                contextMap[key] = obj.getString(key)
            }
            return contextMap
        }

        @Throws(JSONException::class)
        @JvmStatic
        fun parseSource(
            baseUrl: String?,
            obj: JSONObject
        ): Source =
            Source(
                uri = obj.getString("uri").run {
                    // The placeholder is matched without regard to case; for example,
                    // "{{BASE_URL}}/a.png" with baseUrl "/data" becomes "/data/a.png".
                    if (baseUrl != null) {
                        replace(
                            oldValue = "{{base_url}}",
                            newValue = baseUrl,
                            ignoreCase = true)
                    } else {
                        // Without a base URL, any placeholder stays in the URI unchanged.
                        this
                    }
                }.let(Uri::parse),
                width = obj.getInt("width"),
                height = obj.getInt("height"),
            )
    }
}
