package ly.img.android.pesdk.backend.decoder.media;

import codec.AudioCodec;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Wraps the output buffer access of a {@link MediaCodec}.
 */
public final class OutputBufferCompat {
  @NonNull
  private final MediaCodec decoder;

  public OutputBufferCompat(@NonNull MediaCodec decoder) {
    this.decoder = decoder;
  }

  /**
   * Returns the output buffer with index. If a index is give that was not indicated through
   * MediaCodec Callback or through dequeueOutputBuffer() the result is unspecified.
   * @param index of the buffer you want to operate on
   * @return ByteBuffer, must not be null since the index should be valid
   */
  @NonNull
  @SuppressWarnings("ConstantConditions")
  public ByteBuffer get(int index) {
    // The index must be non-negative and dequeued from this same codec; the non-null annotation
    // rests on that.
    return decoder.getOutputBuffer(index);
  }

  /**
   * The codec reference is read once here, so later reassigning audioCodec.codec does not affect
   * this wrapper.
   */
  public OutputBufferCompat(@NonNull AudioCodec audioCodec) {
    this(audioCodec.codec);
  }

  /**
   * Drains the codec's ready output: each dequeued buffer, and a change of the output format (index
   * INFO_OUTPUT_FORMAT_CHANGED), goes to drain; buffers then go back to the codec. Returns when no
   * output is ready within 10 ms or after the END_OF_STREAM buffer.
   */
  public void feedOutput(@NonNull AudioCodec audioCodec, @NonNull MediaCodec.BufferInfo bufferInfo, @NonNull OutputDrain drain) {
    MediaCodec codec = audioCodec.codec;
    while (true) {
      int index = codec.dequeueOutputBuffer(bufferInfo, 10_000L);
      if (index >= 0) {
        drain.onOutput(bufferInfo, index);
        codec.releaseOutputBuffer(index, false);
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
          return;
        }
      } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        drain.onOutput(bufferInfo, index);
      } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
        return;
      }
    }
  }

  /** Takes one dequeued output of feedOutput: a buffer index, or INFO_OUTPUT_FORMAT_CHANGED. */
  public interface OutputDrain {
    void onOutput(MediaCodec.BufferInfo bufferInfo, int index);
  }
}
