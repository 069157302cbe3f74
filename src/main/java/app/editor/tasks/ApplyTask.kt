/*
 * Applies a payload to a target on a task queued under groupId, with kind choosing between two
 * cases. In the sticker case the new sticker config and variant data are written under the layer's
 * lock, and the layer is detached and re-attached only when the GIF format changes. In the video
 * case a library video is taken from the panel, its URI is resolved if needed, the video is added
 * to the composition and acceptance is signalled.
 */
package app.editor.tasks

import android.net.Uri
import android.os.Parcelable
import composition.SettingsParcelable
import app.settings.StateHandler
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset as StickerConfig
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.decoder.ImageSource.ImageFileFormat
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel
import ly.img.android.pesdk.ui.panels.item.VideoItem
import ly.img.android.pesdk.utils.T_2
import ly.img.android.pesdk.utils.m_2

/**
 * kind picks the branch of run(). With 0, target is cast to ImageStickerLayerSettings and payload
 * to a sticker asset. With any other value they are cast to VideoLibraryToolPanel and VideoItem,
 * so a mismatched pair throws ClassCastException.
 */
class ApplyTask(
    groupId: String,
    @JvmField val target: Any?,
    @JvmField val payload: Parcelable?,
    @JvmField val kind: Int,
) : T_2(groupId) {

    override fun run() {
        when (kind) {
            0 -> {
                val settings = target as ImageStickerLayerSettings
                val lock = settings.lock
                // The lock is held for the whole update and released in the finally block, so a
                // failing cast or call still frees it.
                lock.lock()

                try {
                    val stickerConfig = settings.run { (payload as StickerConfig).resolveVariant() }
                    // The layer is reset when the sticker switches between GIF and other formats.
                    val formatChanged = if (settings.getStickerConfig() != null) {
                        val isGifSticker = stickerConfig.imageSource?.imageFormat == ImageFileFormat.GIF
                        val previousFormat = settings.getStickerConfig()?.imageSource?.imageFormat
                        // Only GIF-ness is compared. A previous GIF with a new non-GIF gives true
                        // != false, which is a change. Two non-GIF formats give false != false,
                        // which is no change.
                        isGifSticker != (previousFormat == ImageFileFormat.GIF)
                    } else {
                        // With no previous config there is nothing to reset, so the layer is kept.
                        false
                    }

                    if (formatChanged) {
                        if (settings.settingsHolder is StateHandler) {
                            settings.getLayer().onDetached()
                        }
                        // The layer lock stays locked from clearing the layer until the new config, count and index
                        // are set, and only then is attachLayer() called.
                        (settings as AbsLayerSettings).lock.lock()
                        settings.layer = null
                    }

                    settings.stickerConfigValue = stickerConfig
                    settings.variantCount = stickerConfig.count()
                    // The old variant index is kept in range of the new count; for example, a
                    // value of 5 with 3 variants becomes 5 % 3 = 2.
                    settings.setVariantIndex(
                        settings.variantValue % stickerConfig.count()
                    )
                    if (formatChanged) {
                        (settings as AbsLayerSettings).lock.unlock()
                        settings.attachLayer()
                    }

                    settings.dispatchEvent("ImageStickerLayerSettings.CONFIG", false)
                } finally {
                    lock.unlock()
                }
            }

            else -> {
                val panel = target as VideoLibraryToolPanel
                val stateHandler = panel.stateHandler
                var videoSource = (payload as VideoItem).video
                when (videoSource.sourceType) {
                    // These source types are used unchanged.
                    VideoSource.SOURCE_TYPE.NONE, VideoSource.SOURCE_TYPE.RESOURCE, VideoSource.SOURCE_TYPE.ASSET, VideoSource.SOURCE_TYPE.EMPTY -> {
                    }

                    // Only this source type is re-created when its URI resolves to a different one.
                    VideoSource.SOURCE_TYPE.URI -> {
                        val uri = videoSource.uri
                        // A null uri is passed on as Uri.EMPTY.
                        val resolvedUri = m_2.a(stateHandler, uri ?: Uri.EMPTY)
                        if (resolvedUri != uri) {
                            videoSource = VideoSource.create(resolvedUri)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // The source, possibly replaced above, is wrapped and appended as a video part
                // before the accept event goes to the menu state.
                panel.compositionSettings.addVideoPart(SettingsParcelable(videoSource))
                panel.menuState.dispatchEvent("UiStateMenu.ACCEPT_CLICKED", false)
            }
        }
    }
}
