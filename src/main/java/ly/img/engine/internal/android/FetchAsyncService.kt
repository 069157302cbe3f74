/*
 * Runs HTTP GET, JSON POST and multipart upload requests through one shared OkHttp client, each
 * tagged by an integer request id, and records every request's state in a map that callers poll by
 * that id. getInstance hands out one service per engine id, and removeInstance cancels that
 * service's calls and deletes its downloaded files. storeFetchState writes directly when already
 * on the engineLooper thread and otherwise posts the write there, so engineLooper must be assigned
 * before any fetch starts. A stored result stays until freeFetchResult removes it, which also
 * deletes a SuccessResult's file in the background.
 */
package ly.img.engine.internal.android

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import app.jalvodex.FetchResponseCallback
import app.jalvodex.ProgressRequestBody

import appcontext.ApplicationContextHolder

import ly.img.engine.internal.model.ErrorResult
import ly.img.engine.internal.model.ProgressResult
import ly.img.engine.internal.model.FetchResult as ResourceMapping
import ly.img.engine.internal.model.SuccessResult

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import okhttp3.Cache
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class FetchAsyncService {
    /**
     * SupervisorJob keeps one failed file deletion from cancelling the others; removeInstance
     * cancels the children of this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * A plain, unsynchronized map; writes that go through storeFetchState land on the engineLooper
     * thread.
     */
    private val fetchResults = mutableMapOf<Int, ResourceMapping>()
    /**
     * Holds every call created by enqueueCall, so removeInstance can cancel them; entries are
     * dropped only there.
     */
    private val calls = ArrayList<Call>()
    /**
     * Must be set before storeFetchState runs, or it throws UninitializedPropertyAccessException.
     */
    lateinit var engineLooper: Looper

    /** fetchResults under its compiled name. */
    internal val b: MutableMap<Int, ResourceMapping> get() = fetchResults

    /**
     * Only builds the call and records it; the caller enqueues it. Returns null when INTERNET is
     * not granted, and throws if no application context was registered.
     */
    private fun enqueueCall(request: Request): Call? {
        val context = ApplicationContextHolder.context
            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val call = getHttpClient().newCall(request)
        calls.add(call)
        return call
    }

    /**
     * Posting from another thread queues the write behind messages already waiting on the engine
     * looper, so a read right after this returns may still see the old state.
     */
    fun storeFetchState(requestId: Int, state: ResourceMapping) {
        if (engineLooper.thread === Thread.currentThread()) {
            this.fetchResults[requestId] = state
        } else {
            Handler(engineLooper).post {
                this.fetchResults[requestId] = state
            }
        }
    }

    /**
     * The state is set to ProgressResult(0) before enqueueing, so a poll made right after this
     * call never finds the id missing; without permission the state is an ErrorResult instead.
     */
    @Keep
    fun fetchAsync(requestId: Int, url: String, headerKeys: Array<String>, headerValues: Array<String>) {
        val request = Request.Builder().apply {
            url(url)
            method("GET", null)
            applyHeaders(headerKeys, headerValues)
        }.build()

        val call = enqueueCall(request)
        if (call != null) {
            storeFetchState(requestId, ProgressResult(0))
            call.enqueue(FetchResponseCallback(this, requestId, true))
        } else {
            storeFetchState(requestId, ErrorResult(IllegalStateException("Manifest.permission.INTERNET permission is missing.")))
        }
    }

    @Keep
    fun freeFetchResult(requestId: Int) {
        // Unknown ids and non-success results are simply dropped; a success file is deleted on an
        // IO coroutine so the caller is not blocked by disk work.
        val value = fetchResults.remove(requestId)
        if (value is SuccessResult) {
            scope.launch(Dispatchers.IO) {
                value.file.delete()
            }
        }
    }

    @Keep
    fun getFetchFullState(requestId: Int): ResourceMapping? {
        return this.fetchResults[requestId]
    }

    @Keep
    fun getFetchProgress(requestId: Int): Int {
        val value = this.fetchResults[requestId]
        if (value is ProgressResult) {
            return value.progress
        }
        return 0
    }

    @Keep
    fun getFetchResult(requestId: Int): String {
        // Throws unless the stored result for this id is a SuccessResult, so check the state
        // first.
        return (this.fetchResults[requestId] as SuccessResult).file.absolutePath
    }

    @Keep
    fun getFetchState(requestId: Int): Int {
        // An unknown or freed id yields 2.
        return this.fetchResults[requestId]?.state ?: 2
    }

    @Keep
    fun fetchAsync(requestId: Int, url: String, headerKeys: Array<String>, headerValues: Array<String>, body: String) {
        val request = Request.Builder().apply {
            // The body string is sent as-is with an application/json media type.
            method("POST", body.toRequestBody("application/json".toMediaType()))
            url(url)
            applyHeaders(headerKeys, headerValues)
        }.build()

        val call = enqueueCall(request)
        if (call != null) {
            storeFetchState(requestId, ProgressResult(0))
            call.enqueue(FetchResponseCallback(this, requestId, false))
        } else {
            storeFetchState(requestId, ErrorResult(IllegalStateException("Manifest.permission.INTERNET permission is missing.")))
        }
    }

    @Keep
    fun fetchAsync(
        requestId: Int,
        url: String,
        headerKeys: Array<String>,
        headerValues: Array<String>,
        mimeType: String,
        name: String,
        fileName: String?,
        data: ByteArray,
    ) {
        // The whole byte array, from offset 0 to data.size, becomes the part's content.
        val requestBody = data.toRequestBody(mimeType.toMediaType(), 0, data.size)

        val progressRequestBody =
            ProgressRequestBody(requestBody, data, this@FetchAsyncService, requestId)

        val multipartRequestBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            // A single form field named name; fileName may be null, in which case the part carries
            // no filename.
            addPart(MultipartBody.Part.createFormData(name, fileName, progressRequestBody))
        }.build()
        val request = Request.Builder().apply {
            method("POST", multipartRequestBody)
            url(url)
            applyHeaders(headerKeys, headerValues)
        }.build()
        val call = enqueueCall(request)
        if (call != null) {
            storeFetchState(requestId, ProgressResult(0))
            call.enqueue(FetchResponseCallback(this, requestId, false))
        } else {
            storeFetchState(requestId, ErrorResult(IllegalStateException("Manifest.permission.INTERNET permission is missing.")))
        }
    }

    companion object {

        /**
         * Built lazily on first use and shared by all instances.
         */
        private var httpClient: OkHttpClient? = null

        /**
         * A concurrent map lets getInstance and removeInstance run from different threads.
         */
        private val instances = ConcurrentHashMap<Int, FetchAsyncService>()

        /**
         * Keys and values are paired by index, so headerValues must be at least as long as
         * headerKeys. The default User-Agent is added only when no key equals "User-Agent"
         * exactly; a lowercase "user-agent" does not match, so both headers get sent.
         */
        private fun Request.Builder.applyHeaders(headerKeys: Array<String>, headerValues: Array<String>) {
            for (i in headerKeys.indices) {
                addHeader(headerKeys[i], headerValues[i])
            }

            val hasUserAgent = "User-Agent" in headerKeys
            if (!hasUserAgent) {
                addHeader("User-Agent", "IMG.LY SDK")
            }
        }

        /**
         * Synchronized so that concurrent first calls build only one client. The cache directory
         * comes from PlatformService, which throws when no context has been registered.
         */
        @Synchronized
        fun getHttpClient(): OkHttpClient {
            val httpClient = this.httpClient ?: run {
                OkHttpClient.Builder().apply {
                    val cacheDir = File(PlatformService.getCurrentWorkingDirectory(), "httpCache")
                    // The call gave no size; okhttp's cache takes one: 10 MiB.
                    cache(Cache(cacheDir, 10L * 1024 * 1024))
                }.build().also { this@Companion.httpClient = it }
            }
            return httpClient
        }

        @Keep
        @JvmStatic
        fun getInstance(engineInstance: Int): FetchAsyncService {
            var fetchAsyncService: FetchAsyncService? = instances[engineInstance]
            if (fetchAsyncService == null) {
                fetchAsyncService = FetchAsyncService()
                // When two threads race here, putIfAbsent keeps the first service stored, and the
                // losing thread drops its own and returns the stored one.
                val other = instances.putIfAbsent(engineInstance, fetchAsyncService)
                if (other != null) fetchAsyncService = other
            }
            return fetchAsyncService
        }

        @Keep
        @JvmStatic
        fun removeInstance(engineInstance: Int) {
            // Cancels pending deletions and in-flight calls, deletes files of unfreed successful
            // results, then drops stored results. An unknown id does nothing.
            instances.remove(engineInstance)?.let {
                it.scope.coroutineContext.cancelChildren()
                it.calls.forEach {  it.cancel() }
                it.calls.clear()
                // Here the files are deleted synchronously on the calling thread, unlike in
                // freeFetchResult.
                it.fetchResults.values.forEach { value -> if (value is SuccessResult) value.file.delete() }
                it.fetchResults.clear()
            }
        }
    }
}
