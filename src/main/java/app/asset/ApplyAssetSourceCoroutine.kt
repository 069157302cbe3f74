/*
 * Applies an asset through its asset source on the native engine, then, in video scenes, sets the
 * start offset and duration of the block it returns. The native call is wrapped in a cancellable
 * suspension, and cancelling the coroutine is forwarded to the native request through its handle.
 * With forceSize the timing is taken from the first visible block; otherwise it comes from the
 * playback time and the value read from the selected block. Audio blocks, and blocks that support
 * volume, then get looping turned off and a trim range applied through the loader. Outside video
 * scenes the block is only reset.
 */
package app.asset

import app.engine.CallbackDispatcher
import assetapi.NativeCancelHandler
import assetsource.AssetSourceInfo
import assetutils.getDuration
import blockutils.ZipUtils
import app.scene.assets.BlockKind
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import engineutils.findFirstVisible
import engineutils.getSelectedIndex
import engineutils.isVideo
import engineutils.waitForEngine
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Asset
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.asset.AssetNativeApi

// Applies the asset through its source and, in video scenes, fits the created block into the timeline.
suspend fun CoroutineScope.applyAssetSource(loader: AssetLoader, source: AssetSourceInfo, asset: Asset, forceSize: Boolean) {
    // The engine must be ready before its asset API is read.
    loader.engine.waitForEngine()
    val api = loader.engine.assetApi
    val sourceId = source.sourceId
    val engine = loader.engine

    // The continuation is resumed by the native callback with the new block id; cancellation hands
    // the callback's handle to NativeCancelHandler.
    val applyResult: Int? = suspendCancellableCoroutine { cont ->
        api.requireRunning()
        val nativeCallback = BaseApi.NativeCallbackImpl<Int, Unit>(cont, null, null, CallbackDispatcher)
        val nativeApi = api.nativeApi as AssetNativeApi
        val nativeEngine = api.engine
        nativeApi.applyAssetSourceAsset(nativeEngine.getEngineId(), sourceId, asset, nativeCallback)
        EngineInstance.postPendingRender(nativeEngine)
        val handle = nativeCallback.handle
        cont.invokeOnCancellation(NativeCancelHandler(api, nativeEngine.getEngineId(), handle))
    }

    // A null result means no block was created, so nothing is placed or trimmed.
    val blockId = applyResult ?: return

    if (engine.isVideo()) {
        loader.rememberDuration(asset, blockId)

        // A duration of 5.0 is used when the asset reports none; only the forceSize path uses this
        // value.
        val videoDuration = asset.getDuration() ?: 5.0
        val api2 = engine.blockApi
        val getGraphicBlock = engine.getSelectedIndex()

        var resolvedDuration: Double
        if (forceSize) {
            // Throws IllegalStateException when no visible block exists.
            val firstBlock = checkNotNull(api2.findFirstVisible()).toInt()
            api2.setIntProperty(firstBlock, blockId)
            api2.detachBlock(blockId)
            api2.setDoubleValue(getGraphicBlock, api2.getDoubleAt(firstBlock))
            val currentDuration = api2.getDoubleProperty(blockId)
            resolvedDuration = videoDuration
            api2.setScalarValue(getGraphicBlock, currentDuration)
        } else {
            api2.setIntProperty(getGraphicBlock, blockId)
            // runBlocking holds the current thread until the playback time has been read.
            val playbackTime = runBlocking(EmptyCoroutineContext) { api2.getPlaybackTime(getGraphicBlock) }.toDouble()
            EngineInstance.postPendingRender(api2.engine)

            val allocatedDuration = api2.getDoubleAt(getGraphicBlock)
            val isAudioBlock = api2.getStringValue(blockId)
            val mediaType = BlockKind.typeTag.fromTag(isAudioBlock)
            // Audio always starts at 0; other blocks clamp the playback time into [0, allocated -
            // 1], for example allocated 10 and playback 12 give a start of 9, and allocated 0.5
            // gives 0.
            val trimmedStart = if (mediaType == BlockType.audio) 0.0 else Math.max(0.0, Math.min(playbackTime, allocatedDuration - 1.0))
            val remainingTime = allocatedDuration - trimmedStart
            val assetDuration = asset.getDuration()
            // Without an asset duration the length is at least 5, or the remaining time if that is
            // longer.
            val sourceDuration = assetDuration ?: Math.max(5.0, remainingTime)
            // A nonzero allocation caps the length at the remaining time: start 9 of 10 and asset
            // duration 4 gives 1; an allocation of 0 leaves the length uncapped.
            val finalDuration = if (allocatedDuration != 0.0) Math.min(sourceDuration, remainingTime) else sourceDuration

            api2.setDoubleProperty(blockId, trimmedStart)
            loader.resetBlock(blockId)
            resolvedDuration = finalDuration
        }

        // Both branches have set resolvedDuration, so each block gets a duration here.
        api2.setDoubleValue(blockId, resolvedDuration)

        val blockTypeTag = api2.getStringValue(blockId)
        val audioType = BlockKind.typeTag.fromTag(blockTypeTag)
        val nativeEngine2 = api2.engine
        // An audio block is its own trim target and is put on top; a volume-capable block uses the
        // id from getDataType; any other block gets no trim.
        val audioBlockId: Int? = if (audioType == BlockType.audio) {
            runBlocking { api2.setAlwaysOnTop(blockId, true) }
            EngineInstance.postPendingRender(nativeEngine2)
            blockId
        } else if (ZipUtils.supportsVolume(api2, blockId)) {
            api2.getDataType(blockId)
        } else null

        if (audioBlockId != null) {
            runBlocking { api2.setLooping(audioBlockId, false) }
            EngineInstance.postPendingRender(nativeEngine2)
            loader.applyTrimRange(blockId, audioBlockId, resolvedDuration, forceSize)
        }
    } else {
        loader.resetBlock(blockId)
    }
}
