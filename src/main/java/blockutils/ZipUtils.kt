package blockutils

import engine.nativecalls.EngineBlockApi
import engineutils.ask
import ly.img.engine.internal.api.block.BlockNativeApi

/** Block checks that applying a library asset makes. */
object ZipUtils {
    /** Whether the block plays sound: an audio block, or one whose fill is a video. */
    fun supportsVolume(blockApi: EngineBlockApi, blockId: Int): Boolean {
        val engineId = blockApi.engine.getEngineId()
        if (blockApi.getStringValue(blockId) == "//ly.img.ubq/audio") return true
        val fill = runCatching { ask<Int?> { BlockNativeApi.getFill(engineId, blockId, it) } }.getOrNull() ?: return false
        return ask<String> { BlockNativeApi.getType(engineId, fill, it) } == "//ly.img.ubq/fill/video"
    }
}
