package app.playback

import java.util.concurrent.ExecutorService

/** The audio tracks' release: the executor that releases them and how many releases are pending. */
object AudioOutput {
    @JvmField val releaseLock = Any()
    @JvmField var pendingReleaseCount = 0
    @JvmField var releaseExecutor: ExecutorService? = null
}
