package ly.img.android.pesdk.backend.decoder.media;

import codec.AudioCodec;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * Wraps the input buffer access of a {@link MediaCodec}.
 */
public final class InputBufferCompat {
  @NonNull
  private MediaCodec currentDecoder;

  public InputBufferCompat(@NonNull MediaCodec currentDecoder) {
    this.currentDecoder = currentDecoder;
  }

  /**
   * Returns the input buffer with index.
   * @param index of the buffer you want to operate on
   * @return ByteBuffer of returned or null in case the index is negative or wasn't available
   */
  @Nullable
  public ByteBuffer get(int index) {
    // A negative index, such as the try-again-later result of dequeueInputBuffer, returns null
    // without asking the codec.
    return index >= 0
        ? currentDecoder.getInputBuffer(index)
        : null;
  }


  public InputBufferCompat(@NonNull AudioCodec audioCodec) {
    this(audioCodec.codec);
  }

  @NonNull
  public MediaCodec getCurrentDecoder() {
    return currentDecoder;
  }

  /**
   * After a swap, get reads buffers of the new codec, so indexes dequeued from the old codec no
   * longer apply.
   */
  public void setCurrentDecoder(@NonNull MediaCodec currentDecoder) {
    this.currentDecoder = currentDecoder;
  }
}
