package settingsui

/**
 * The asset screens' settings list state (AssetsUi.SettingsList, RestartBlock kind 24). No caller
 * reads a member of it, so it carries none: the list it stands for shows no rows.
 */
class SettingsUiState
