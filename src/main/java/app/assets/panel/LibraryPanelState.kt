package app.assets.panel

/**
 * An asset library panel's state as its category action reads it (app.ui.compose5.ActionDispatcher
 * kind 1): the panel's configuration, whose resolveCategory gives the category of a key, and the
 * key that the panel has selected.
 */
class LibraryPanelState(
    private val configuration: Config,
    private val selected: () -> Any?,
) {
    /** What the panel is configured with: the category that each of its keys opens. */
    class Config(val resolveCategory: (Any?) -> Any?)

    fun config(): Config = configuration

    fun selectedKey(): Any? = selected()
}
