/*
 * Runs CodecService's audio decoder against shadows: ContainerShadow supplies the track and
 * EngineCallbacksShadow records each chunk that the decoder hands on. The first test seeks to
 * position 0, waits for chunk 0, then destroys the decoder and checks that its worker thread ends.
 */
package media.codec

import android.media.MediaFormat
import ly.img.engine.internal.android.codec.CodecService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import java.util.concurrent.TimeUnit

/** CodecService's audio decoder on an MP3 track: its thread (dalvaNix.CodecTask kind 2) decodes the chunk that the engine seeks to and hands it on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineCallbacksShadow::class, ContainerShadow::class], instrumentedPackages = ["ly.img.engine.internal.android.codec"])
class AudioDecoderThreadTest {
    @Test
    fun aSeekDecodesTheChunkAndHandsItToTheEngineUntilTheDecoderIsDestroyed() {
        // The only decoder registered copies each input buffer to the output unchanged.
        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        // The queue is static, so chunks left by an earlier test are cleared first.
        EngineCallbacksShadow.chunks.clear()
        val id = CodecService.createAudioDecoder(7L, 1L)
        val worker = CodecService.audioDecoders.getValue(id)

        CodecService.updateAudioPosition(id, 0)
        // The chunk arrives from the worker thread, so poll waits up to ten seconds for it.
        assertArrayEquals(intArrayOf(id, 0), EngineCallbacksShadow.chunks.poll(10, TimeUnit.SECONDS))

        CodecService.destroyAudioDecoder(id)
        worker.workerThread.join(10_000)
        assertFalse(worker.workerThread.isAlive)
    }

    @Test
    fun theDefaultAudioSetupTakesAnAudioTrack() {
        val format = MediaFormat()
        CodecSetupAction.AUDIO_CSD(AudioTrack2(1L), format)
        // With an empty format and a new track, the setup is expected to add no csd-0 buffer.
        assertNull(format.getByteBuffer("csd-0"))
    }
}
