package audioCallbacks

import android.media.MediaCodec
import audio.AudioDecoderHost
import kotlin.jvm.internal.Ref
import ly.img.engine.internal.android.codec.CodecService
import media.codec.AudioDecoder
import java.nio.ByteBuffer
import kotlin.concurrent.withLock

/**
 * Hands a decoded chunk of the decoder thread (dalvaNix.CodecTask) to the engine at nativeHandle under
 * the decoder's id, unless its host has stopped; what the engine answers (whether it asks for the next
 * chunk at once) goes to needNewSession.
 */
class ChunkHandler(
    private val host: AudioDecoderHost,
    private val needNewSession: Ref.BooleanRef,
    private val nativeHandle: Long,
    private val decoderId: Int,
    @Suppress("UNUSED_PARAMETER") decoderRef: Ref.ObjectRef<AudioDecoder>,
) {
    fun onChunk(info: MediaCodec.BufferInfo, chunkIndex: Int, buffer: ByteBuffer) {
        host.lock.withLock {
            if (!host.stopped) {
                needNewSession.element = CodecService.onAudioChunkAvailable(nativeHandle, decoderId, chunkIndex, buffer, info.offset, info.size)
            }
        }
    }
}
