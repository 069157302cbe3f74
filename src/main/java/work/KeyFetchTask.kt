package work

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * getRawKeyFromEndPoint's fetch (kind 2): reads the keys endpoint's JSON object (key id -> PEM
 * encoded public key), puts the key of [kid] (null when absent or on any failure) into [result]
 * and wakes the waiting caller through [condition].
 */
class KeyFetchTask(
    private val url: URL,
    private val result: Ref.ObjectRef<String>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        val key = try {
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                val keys = JSONObject(body)
                if (keys.has(kid)) keys.getString(kid) else null
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
        lock.lock()
        try {
            result.element = key
            condition.signalAll()
        } finally {
            lock.unlock()
        }
    }
}
