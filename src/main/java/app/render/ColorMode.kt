package app.render

/**
 * Where the editor's engine renders: a SurfaceView or a TextureView (the editor's render target;
 * PreviewSurfaceBinder attaches the surface holder for SURFACE_VIEW). Stands under several names
 * (render.ColorMode, theme.ColorMode, app.upload.asset.ColorMode, render.RenderTarget, ...).
 */
enum class ColorMode {
    SURFACE_VIEW,
    TEXTURE_VIEW,
}
