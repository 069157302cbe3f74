/*
 * A no-argument callback: unless resetAudio is set, it installs the asset as the audio overlay,
 * then either resets the tool stack or rewinds the video, and it always unmutes trimming.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.config.AudioTrackAsset

/**
 * Applies the selected audio track, then resets the tool stack or restarts video playback.
 */
class AudioAssetSetter(
    private val resetAudio: Boolean,
    private val panel: AudioGalleryToolPanel,
    private val asset: AudioTrackAsset,
    private val autoPlay: Boolean
) : () -> Unit {
  override fun invoke() {
    if (!resetAudio) {
      panel.audioOverlaySettings.also {
        it.startTimeProperty = 0L
        it.audioOverlayProperty = asset
        it.setAudioLevelValue(0f)
      }
    }

    if (panel.audioOverlaySettings.audioOverlay2 == null) {
      panel.menuState.resetToolStack()
    } else {
      panel.videoState.apply {
        seekTo(0L)
        // The rewind to zero happens either way; autoPlay only decides whether playback resumes.
        if (autoPlay) {
          play()
        }
      }
    }

    panel.trimSettings.setMuted(false)
  }
}
