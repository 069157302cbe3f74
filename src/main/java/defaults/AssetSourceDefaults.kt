package defaults

/**
 * EditorConfiguration's colorPalette when none is given (EngineScreen's default configuration):
 * no caller gives its colours, so the palette holds none.
 */
object AssetSourceDefaults {
    val LIST: List<Any?> = emptyList()
}
