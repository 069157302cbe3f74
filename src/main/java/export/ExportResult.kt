package export

/**
 * The design editor's export result, as pesdk utils' FunctionAdapter kinds 6/26 hand it to the
 * host: the saved scene, the exported artifact, its thumbnail and its metadata (each put in the
 * result map as it is).
 */
class ExportResult(
    @JvmField val scene: Any?,
    @JvmField val artifact: Any?,
    @JvmField val thumbnail: Any?,
    @JvmField val metadata: Any?,
)
