package app.assets.model

/**
 * The tabs of the asset library, in the order the screen lists them; each is shown by one
 * LibraryCategory (ScreenSetupHandler picks it, and SHADERS and SCENES only for video scenes).
 */
enum class LibraryTab {
    SCRIPTS,
    TEXTURES,
    SHADERS,
    SCENES,
    MODELS,
    PACKS,
    APPS,
}
