/*
 * Turns the license string given to the engine into a validated license and hands it to a
 * callback. A mutex lets only one validation run at a time. A string of 128 or more characters is
 * passed through as is. A shorter string is treated as an API key: if it matches the stored key
 * and a license is stored, that license is used at once and a background job reactivates and
 * overwrites it. Otherwise validateLicense suspends on activateLicense, which posts the key to the
 * activation endpoint with OkHttp, then stores the key and the returned license.
 */
package app.jalvodex

import android.provider.Settings
import appcontext.ApplicationContextHolder as AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ly.img.engine.LicenseException
import ly.img.engine.internal.android.StorageService
import ly.img.engine.internal.model.LicenseValidationResult
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal object LicenseValidator {

    /**
     * Holds the background refresh job; each later validation cancels it before starting its own.
     */
    private var pendingJob: Job? = null

    /**
     * Makes concurrent validations wait for each other, so their reads and writes of the stored
     * key and license do not interleave.
     */
    private val mutex = Mutex()

    @JvmStatic
    fun sanitizeError(exceptionMessage: String?): String {
        // For example, "timeout" becomes "License validation failed. timeout", and null gives the
        // bare sentence.
        return exceptionMessage?.let { "License validation failed. $it" } ?: "License validation failed."
    }

    suspend fun activateLicense(
        client: OkHttpClient,
        apiKey: String,
        userId: String?,
        deviceId: String?
    ): String? {
        // Null user or device ids are left out of the request body.
        val body = JSONObject().apply {
            put("apiKey", apiKey)
            if (userId != null) put("userId", userId)
            if (deviceId != null) put("deviceId", deviceId)
        }
        // The call's outcome comes from whatever LicenseResponseCallback delivers to the
        // continuation.
        return suspendCancellableCoroutine { continuation ->
            client.newCall(
                Request.Builder()
                    .addHeader(
                        name = "Content-Type",
                        value = "application/json"
                    )
                    .post(body.toString().toRequestBody())
                    // The setting license.activation.url points the activation elsewhere.
                    .url(System.getProperty("license.activation.url", "https://api.license.example/activate"))
                    .build()
            ).enqueue(
                LicenseResponseCallback(continuation)
            )
        }
    }

    suspend fun validateLicense(
        client: OkHttpClient,
        license: String?,
        userId: String?,
        onLicense: (String) -> Unit
    ): LicenseValidationResult {
        return mutex.withLock {
            if (license.isNullOrEmpty()) {
                throw LicenseException("License is missing. Make sure you provide a valid license when calling engine.start().")
            }
            // An empty user id becomes null, so activateLicense leaves it out of the body.
            val userIdSanitized = if (userId.isNullOrEmpty()) null else userId
            // Any failure reading the device id, including an uninitialized context, gives null
            // instead of throwing.
            val deviceId = runCatching {
                Settings.Secure.getString(AppContextHolder.context?.contentResolver
                        ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first."),
                    "android_id")
            }.getOrNull()?.takeIf { it.isNotEmpty() }

            // A string of 127 characters or fewer is treated as an API key and goes through
            // activation below.
            if (license.length >= 128) {
                onLicense(license)
                // This return leaves validateLicense; withLock still releases the mutex.
                return LicenseValidationResult(
                    license = license,
                    userId = userIdSanitized,
                    deviceId = deviceId
                )
            }

            // cancel any pending revalidation jobs
            runCatching {
                pendingJob?.cancel()
            }

            // Fails if the stored key differs or no license is stored, and also if onLicense
            // throws; each of these leads to onFailure and a fresh activation.
            runCatching {
                // did we already validate the key?
                require(license == StorageService.loadOrNull("img_ly_api_key_key"))
                onLicense(requireNotNull(StorageService.loadOrNull("img_ly_license_key")))
            }.onSuccess {
                // refresh the stored license in the background
                pendingJob = CoroutineScope(Dispatchers.Default).launch {
                    // Errors in the background refresh are swallowed, and the stored license is
                    // kept.
                    runCatching {
                        StorageService.save(
                            "img_ly_license_key",
                            requireNotNull(activateLicense(client, license, userIdSanitized, deviceId))
                        )
                    }
                }
            }.onFailure {
                // Unlike the refresh, errors here are not caught and propagate out of
                // validateLicense.
                val result = activateLicense(client, license, userIdSanitized, deviceId)
                StorageService.save("img_ly_api_key_key", requireNotNull(license))
                StorageService.save("img_ly_license_key", requireNotNull(result))
                onLicense(result)
            }

            LicenseValidationResult(
                license = license,
                userId = userIdSanitized,
                deviceId = deviceId
            )
        }
    }
}
