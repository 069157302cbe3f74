/*
 * Copies editor settings into an engine's editor API. Each setting in the list is matched by its
 * property class and written with that kind's setter, using its keypath and value.
 */
package assets

import app.editor.bridge.SetBooleanSettingCommand
import app.editor.bridge.SetColorSettingCommand
import app.editor.bridge.SetEnumSettingCommand
import app.editor.bridge.setFloatSetting
import app.editor.bridge.setIntSetting
import app.editor.bridge.setStringSetting
import app.scene.assets.BooleanProperty
import app.scene.assets.ColorProperty
import app.scene.assets.EngineInstance
import app.scene.assets.EnumProperty
import app.scene.assets.FloatProperty
import app.scene.assets.IntProperty
import app.scene.assets.StringProperty

/** Gives an engine the editor settings that another engine's were read into, each by its kind. */
object AssetLoader {
    /**
     * Settings are applied one at a time, in list order. The function suspends while the setters
     * it calls do.
     */
    suspend fun loadAssets(engine: EngineInstance, settings: List<*>) {
        // The editor API is fetched once and passed to each setter both as the receiver and as the
        // first argument.
        val editor = engine.editorApi
        for (setting in settings) {
            // An entry that is none of the six property classes, null included, matches no branch
            // and is skipped silently.
            when (setting) {
                is BooleanProperty -> SetBooleanSettingCommand(editor, editor, setting.keypath, setting.value)
                is IntProperty -> editor.setIntSetting(editor, setting.keypath, setting.value)
                is FloatProperty -> editor.setFloatSetting(editor, setting.keypath, setting.value)
                is StringProperty -> editor.setStringSetting(editor, setting.keypath, setting.value)
                is ColorProperty -> SetColorSettingCommand(editor, editor, setting.keypath, setting.value)
                is EnumProperty -> SetEnumSettingCommand(editor, editor, setting.keypath, setting.value)
            }
        }
    }
}
