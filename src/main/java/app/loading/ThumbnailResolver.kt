/*
 * Builds a ThumbnailResult for the current scene from three images: the scene block rendered to a
 * file as the cover, the scene's source URI as the background, and a PNG sampled from the scene's
 * first block as the first clip. resolve dispatches DoneState on the controller before this work
 * and OpenState after it; the controller must be a BaseEditorViewModel or the cast throws.
 */
package app.loading

import android.net.Uri
import app.editor.BaseEditorViewModel
import app.editor2.DoneState
import app.editor2.ExportScreen
import app.editor2.OpenState
import app.export.BlockKindRegistry
import app.scene.assets.EngineInstance
import app.scene.assets.MimeType
import app.thumbnail.ThumbnailResult
import app.upload.asset.EventSink
import app.util3.PlatformFlows as PlatformUtils
import engine.nativecalls.createSampledSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ThumbnailResolver {

    val placeholderUri = Uri.parse("file:///android_asset/photo-ui-empty.png")

    // Turns the scene's source string into a Uri on the IO dispatcher.
    suspend fun fetchUri(urlSpec: String): Uri {
        return withContext(Dispatchers.IO) {
            Uri.parse(urlSpec)
        }
    }

    suspend fun createVideoThumbnail(
        blockId: Int,
        engine: EngineInstance,
        size: Int
    ): Uri {
        // Only the first sampled frame is used, and first() throws NoSuchElementException if the
        // sequence yields none.
        val result = PlatformUtils.collectToListSuspend(engine.blockApi.createSampledSequence(
            blockId = blockId,
            size = size,
            pointOffset = 0.1,
            duration = 1
        ), mutableListOf()).first()
        val file = ExportScreen.decodeBuffer(result.imageData, MimeType.PNG)
        return Uri.fromFile(file)
    }

    /**
     * Same as resolve, with a fixed size of 100.
     */
    suspend fun resolveWithDefaultSize(
        engine: EngineInstance,
        controller: EventSink,
        mimeType: MimeType
    ): ThumbnailResult {

        return resolve(engine, controller, mimeType, 100)
    }

    suspend fun resolve(
        engine: EngineInstance,
        controller: EventSink,
        mimeType: MimeType,
        size: Int
    ): ThumbnailResult {
        (controller as BaseEditorViewModel).dispatchEvent(DoneState.INSTANCE)
        val blockApi = engine.blockApi

        // Throws IllegalArgumentException when no scene is loaded, before any rendering starts.
        val sceneId = requireNotNull(engine.sceneApi.sceneId).toInt()
        val imageData = BlockKindRegistry.renderBuffer(
            blockApi = blockApi,
            blockId = sceneId,
            mimeType = mimeType
        ) { }
        val file = ExportScreen.decodeBuffer(imageData, mimeType)
        // Null when the scene has no source URI for any of the listed protocols.
        val backgroundUriAsset = engine.sceneApi.sceneId?.let { sceneId ->
            val protocolList = listOf("blob", "bundle", "file", "http", "https")
            engine.sceneApi.getSourceUri(sceneId.toInt(), protocolList)?.let {
                fetchUri(it)
            }
        }

        val blocks = engine.sceneApi.blockIds
        // Only the first scene block is sampled, and first() throws if the scene has no blocks.
        val firstAsset = createVideoThumbnail(blocks.first().toInt(), engine, size)

        (controller as BaseEditorViewModel).dispatchEvent(OpenState.INSTANCE)
        // songs is always empty here.
        return ThumbnailResult(
            backgroundUri = backgroundUriAsset.toString(),
            coverUri = Uri.fromFile(file).toString(),
            firstClipUri = firstAsset.toString(),
            songs = listOf()
        )
    }
}
