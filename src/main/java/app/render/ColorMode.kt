package app.render

/**
 * The view the editor's engine renders into (shared, RE's claim: this is the minimal form RA's
 * AssetsUi.EditorScreen needs; render.RenderTarget and the other ColorMode names point here).
 */
enum class ColorMode {
    SURFACE_VIEW,
    TEXTURE_VIEW,
}
