package app.asset

import analytics.internal.EditAction
import assetutils.getDuration
import engine.nativecalls.EngineBlockApi
import engineutils.ask
import ly.img.engine.Asset
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ly.img.engine.internal.api.block.BlockNativeApi

// What applying a library asset (ApplyAssetSourceCoroutine.kt) asks of the view model and the kinds.

/** The block kind of an engine type path (a kind tag's resolve). */
fun EditAction.fromTag(type: String) = resolve(type)

/** Remembers the duration that the asset gives the block it became. */
fun AssetLoader.rememberDuration(asset: Asset, blockId: Int) {
    blockDurations[blockId] = asset.getDuration()
}

/** The new block is the one selected: the others are deselected. */
fun AssetLoader.resetBlock(blockId: Int) {
    val engineId = engine.getEngineId()
    ask<List<Int>> { BlockNativeApi.findAllSelected(engineId, it) }.forEach { selected ->
        if (selected != blockId) ask<Unit> { BlockNativeApi.setSelected(engineId, selected, false, it) }
    }
    ask<Unit> { BlockNativeApi.setSelected(engineId, blockId, true, it) }
}

/**
 * The sound of a new clip or audio block plays its first [duration] seconds from its start: a trim
 * of that length on [mediaBlock] (the block, or its video fill), the block lasting as long ([AssetLoader.adjust]).
 */
suspend fun AssetLoader.applyTrimRange(blockId: Int, mediaBlock: Int, duration: Double, forceSize: Boolean) {
    suspendCoroutineUninterceptedOrReturn<Any?> { adjust(blockId, mediaBlock, duration, forceSize, it) }
}

/** The block's playback time. */
suspend fun EngineBlockApi.getPlaybackTime(blockId: Int): Double = ask { BlockNativeApi.getPlaybackTime(engine.getEngineId(), blockId, it) }

/** Keeps the block above the others of its parent. */
suspend fun EngineBlockApi.setAlwaysOnTop(blockId: Int, value: Boolean) = ask<Unit> { BlockNativeApi.setAlwaysOnTop(engine.getEngineId(), blockId, value, it) }

/** Whether the block's media plays again from its start. */
suspend fun EngineBlockApi.setLooping(blockId: Int, value: Boolean) = ask<Unit> { BlockNativeApi.setLooping(engine.getEngineId(), blockId, value, it) }
