package app.playback

import app.audio.ReleaseListener
import app.sdk.helpers.SdkUtils

/** Tells the listener of a track's release, with its code, on the thread that runs it. */
class ReleaseNotification(
    private val listener: ReleaseListener,
    private val config: SdkUtils,
    private val code: Int,
) : Runnable {
    override fun run() {
        listener.onReleased(config, code)
    }
}
