package timeline

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.timeline.PixelTimeConverter
import app.timeline.PlaybackSeeker
import engine.nativecalls.playingQuery
import kotlinx.coroutines.runBlocking

/**
 * The timeline that a timeline entry (z0.p0_2) is drawn in: the editor's app.timeline.TimelineController
 * (its playback the selected clip's PlaybackSeeker), and its time scale, the controller's
 * PixelTimeConverter (scale() its zoom).
 */
typealias Timeline = app.timeline.TimelineController

typealias TimeScale = PixelTimeConverter

fun PixelTimeConverter.scale(): Float = getZoom()

/** Whether the clip plays now, as a state (the engine's isPlaying, asked as PlaybackSeeker.toggle does). */
val PlaybackSeeker.playing: State<Boolean>
    get() {
        val blockApi = engine.blockApi
        return mutableStateOf(runBlocking { playingQuery(blockApi, blockApi, blockId) })
    }

/** Pauses playback: PlaybackSeeker.commit. */
fun PlaybackSeeker.pause() = commit()

/** Plays again: PlaybackSeeker.trimBlock (from the start when the position is at the clip's end). */
fun PlaybackSeeker.resume() = trimBlock()
