package metadata

/**
 * The photo metadata's settings: the GPS location provider (an instance of the class that
 * CameraSettings names) that a captured photo's location is taken from.
 */
object MetaDataUtils {
    /** The location provider; null until the camera screen sets one. */
    @Volatile
    var locationProvider: Any? = null

    @JvmStatic
    fun setGpsLocationManager(provider: Any?) {
        locationProvider = provider
    }
}
