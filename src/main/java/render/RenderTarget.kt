package render

/** The view the editor's engine renders into (the editor screen's renderTarget). */
enum class RenderTarget {
    SURFACE_VIEW,
    TEXTURE_VIEW,
}
