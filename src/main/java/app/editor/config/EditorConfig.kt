package app.editor.config

import app.engine.EngineContext
import app.scene.assets.EngineInstance
import engine.nativecalls.EngineBlockApi
import kotlinx.coroutines.runBlocking

/**
 * The editor's engine as the canvas menu's placement asks it (EditorImpl.config()): [engine] its
 * block API (the selected block's rotation), [entries] its editor settings.
 */
class EditorConfig(instance: EngineInstance) {
    val engine: EngineBlockApi = instance.blockApi

    val entries: SettingEntries = SettingEntries(instance.editorApi)
}

/** The engine's editor settings: which keys the engine holds a setting for. */
class SettingEntries(private val editorApi: EngineContext) {
    /** Whether the engine holds a setting under [key]. */
    fun has(key: String): Boolean = runBlocking { key in editorApi.findAllSettings() }
}
