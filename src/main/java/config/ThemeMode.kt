package config

/** The editor's light/dark mode (EditorConfiguration.uiMode): follow the system, or always light or dark. */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
