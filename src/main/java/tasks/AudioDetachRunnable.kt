package tasks

import android.os.Handler
import android.os.Looper
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.ui.panels.AudioAssetSetter
import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel

/**
 * Run on its own thread when the audio gallery closes: the track that was chosen there (asset)
 * goes back to the main thread, where [AudioAssetSetter] makes it the audio overlay, unless the
 * panel was closed with its changes reverted (force), and starts the video again from 0.
 */
class AudioDetachRunnable(
  private val asset: AudioTrackAsset?,
  private val panel: AudioGalleryToolPanel,
  private val force: Boolean
) : Runnable {
  override fun run() {
    if (asset != null) {
      Handler(Looper.getMainLooper()).post { AudioAssetSetter(force, panel, asset, !force).invoke() }
    }
  }
}
