package app.activityresult

import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An activity's result registry: the key of each request code, the callback registered under each
 * key, the keys launched and not yet answered, and the results that wait for a callback.
 */
abstract class ResultRegistry {
    @JvmField val requestKeys: MutableMap<Int, String> = HashMap()
    @JvmField val callbacks: MutableMap<String, CallbackEntry> = HashMap()
    @JvmField val launchedKeys: MutableList<String> = ArrayList()
    @JvmField val parsedResults: MutableMap<String, Any?> = HashMap()
    @JvmField val pendingResults: MutableMap<String, Any?> = HashMap()

    /**
     * Delivers a result code and data to the callback of [requestCode]'s key, once per launch; with
     * no callback registered, the result waits in pendingResults. An unknown request code gives
     * false.
     */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = requestKeys[requestCode] ?: return false
        val callback = callbacks[key]?.callback
        if (callback == null) {
            parsedResults.remove(key)
            pendingResults[key] = ActivityResult(resultCode, data)
        } else if (launchedKeys.remove(key)) {
            @Suppress("UNCHECKED_CAST")
            (callback as ResultCallback<ActivityResult>).onActivityResult(ActivityResult(resultCode, data))
        }
        return true
    }

    /** The callback registered under a key. */
    class CallbackEntry(@JvmField val callback: ResultCallback<*>?)
}
