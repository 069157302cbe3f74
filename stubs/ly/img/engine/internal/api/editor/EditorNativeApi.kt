package ly.img.engine.internal.api.editor

import ly.img.engine.internal.api.NativeCallback

/**
 * Stands in for the engine's native API of editor settings, licence and tracking: per engine id
 * it keeps the licence it was unlocked with and the tracking data it was given.
 */
object EditorNativeApi {
    private val licenses = HashMap<Int, String>()
    private val tracking = HashMap<Int, List<String>>()

    fun unlockWithLicense(engineId: Int, license: String) {
        licenses[engineId] = license
    }

    fun getActiveLicense(engineId: Int): String = licenses[engineId] ?: ""

    fun startTracking(engineId: Int, id: String, name: String, details: String, callback: NativeCallback) {
        tracking[engineId] = listOf(id, name, details)
        callback.onResult(Unit)
    }

    fun release(engineId: Int) {
        licenses.remove(engineId)
        tracking.remove(engineId)
    }
}
