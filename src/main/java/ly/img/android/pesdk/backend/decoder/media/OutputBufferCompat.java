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
}
