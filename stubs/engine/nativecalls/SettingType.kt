package engine.nativecalls

/**
 * Stands in for the engine's kinds of editor settings, in the order of the ordinal that the native
 * side reports for a setting (EngineBlockApi.exportScene reads them by that ordinal).
 */
enum class SettingType {
    BOOL,
    INT,
    FLOAT,
    STRING,
    COLOR,
    ENUM,
}
