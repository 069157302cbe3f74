package app.audio

import app.sdk.helpers.SdkUtils

/** Told that an audio track was released: 0 after a clean release, 1 after a failed one. */
interface ReleaseListener {
    fun onReleased(config: SdkUtils, code: Int)
}
