package app.audio

import android.media.AudioTrack
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A player that mixes its audio sources into one AudioTrack: its playback loop (FunctionAdapter kind
 * 22) writes bufferSize bytes of 16-bit samples a round while the track plays, reading [sources]
 * under the read lock of [lock].
 */
class AudioPlayer(val audioTrack: AudioTrack, val bufferSize: Int) {
    val sources: MutableList<Any> = ArrayList()

    val lock = ReentrantReadWriteLock()
}
