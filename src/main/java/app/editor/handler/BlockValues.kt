package app.editor.handler

import app.scene.assets.EngineInstance
import app.zip.ZipUtils

/** The handler groups' write of one event value to a block property, by the value's type. */
internal object BlockValues {
    fun set(engine: EngineInstance, block: Int, property: String, value: Any?) {
        val blockApi = engine.blockApi
        when (value) {
            is Float -> blockApi.setFloatProperty(value, block, property)
            is Boolean -> blockApi.setStringFlag(block, property, value)
            is Int -> blockApi.setIntPropertyByName(block, value, property)
            // A packed colour (ChangeFillColor) is the engine's sRGB colour.
            is Long -> blockApi.setColorProperty(block, property, ZipUtils.toRgbaColor(value))
            else -> blockApi.setKeyedValue(property, block, value.toString())
        }
    }

    fun add(engine: EngineInstance, block: Int, property: String, delta: Float) {
        val blockApi = engine.blockApi
        blockApi.setFloatProperty(blockApi.getFloatPropertyByName(block, property) + delta, block, property)
    }
}
