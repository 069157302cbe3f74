package export

/**
 * The foreground service that an app gives for the photo editor's export. EditorActivity.startExport
 * starts it with the state handler's id and the broadcast action and permission when one is set;
 * without one the export runs in the editor alone.
 */
object ExportService {
    /** The app's export service class, set by the app before the editor starts. */
    @JvmStatic
    lateinit var serviceClass: Class<*>

    /** Whether an export service is set. */
    @JvmStatic
    val enabled: Boolean
        get() = this::serviceClass.isInitialized
}
