package defaults

/**
 * EditorConfiguration's colorPalette when none is given (EngineScreen's default configuration): the
 * five colours of app.color2.Palettes.basicColors (boxed, settings.StrokeColor), which the design
 * editor's colour rows offer.
 */
object AssetSourceDefaults {
    val LIST: List<Any?> = app.color2.Palettes.basicColors
}
