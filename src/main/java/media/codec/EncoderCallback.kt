/*
 * Asynchronous MediaCodec callback for a video encoder that forwards each encoded output buffer to
 * the native CodecService and hands end of stream to the engine thread. Output handling runs under
 * the state's releaseLock and is skipped once the state is marked released, so buffers are not
 * touched after teardown.
 */
package media.codec

import android.media.MediaCodec
import android.media.MediaFormat
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import ly.img.engine.internal.android.codec.CodecService
import ly.img.engine.internal.android.codec.VideoEncoderState
import app.camera2.RestartInputTask

internal class EncoderCallback(
    private val state: VideoEncoderState,
    private val codecRef: Ref.ObjectRef<MediaCodec>
) : MediaCodec.Callback() {

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
    }

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        if (index >= 0) {
            // Holding the lock keeps release from running between the released check and the
            // buffer calls.
            state.releaseLock.withLock {
                if (!state.isReleased) {

                    // An end-of-stream buffer is not forwarded; a RestartInputTask for this state
                    // is posted to the engine thread instead.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        // End of stream reached
                        state.engineThread.post(RestartInputTask(state, 13))

                    } else {
                        // The buffer comes from codecRef.element rather than from the callback's
                        // codec argument; only info.size bytes are reported.
                        val outputBuffer = codecRef.element.getOutputBuffer(index)
                        CodecService.onEncodedFrameAvailable(
                            state.ndkCodecServiceHandle,
                            state.encoderHandle,
                            outputBuffer,
                            info.size
                        )
                        // Returned to the codec without rendering after the native call, freeing
                        // the index for reuse.
                        codecRef.element.releaseOutputBuffer(index, false)
                    }
                }
            }
        }
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
    }

    override fun onOutputFormatChanged(mediaCodec: MediaCodec, format: MediaFormat) {
        // do nothing
    }
}
