/*
 * Moves video samples into the shared muxer. With a MediaDecoder it copies source samples; with a
 * null decoder it drains the video encoder's output. It adds itself to the muxer's tracks at
 * construction. Its worker calls pullSamplesUntil with durationUs, and when the result is zero or
 * less it calls registerTrack. That call either drains the encoder or adds the decoder's format
 * once. requestStop sets stopping and calls the worker only if the worker was created.
 */
package video.export;

import android.media.MediaCodec;

import codec.AudioCodec;

import kotlin.LazyKt;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;

import kotlin.Lazy;

import ly.img.android.pesdk.backend.decoder.MediaDecoder;
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat;
import ly.img.android.pesdk.utils.G_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pulls samples from a decoder and writes them to the muxer
 */
public final class VideoSampleFeeder {

  public final MediaMuxerWrapper muxer;
  public final MediaCodec codec;
  public final MediaDecoder decoder;
  public final Lazy lazyBuffers;
  public final OutputBufferCompat outputBuffer;
  public final MediaCodec.BufferInfo bufferInfo;
  public final long startTimeUs;
  public final long durationUs;
  public final G_2 taskQueue;
  /**
   * Stays -1 until the format is added to the muxer.
   */
  public int trackIndex = -1;
  // mutable
  public boolean eosReached;
  /**
   * Starts at -1, which integer division by 1000 turns into a threshold of 0, so no sample is
   * skipped for seeking.
   */
  public long lastSeekTimeUs;
  public boolean stopping;
  /**
   * Created on the first pull and reused for every later sample.
   */
  public ByteBuffer sampleBuffer;

  public VideoSampleFeeder(
    MediaMuxerWrapper muxer,
    MediaCodec codec,
    long startTimeUs,
    long audioPresentationTimeUs,
    MediaDecoder decoder) {
    this.muxer = muxer;
    this.codec = codec;
    this.startTimeUs = startTimeUs;
    this.durationUs = audioPresentationTimeUs;
    this.decoder = decoder;

    bufferInfo = new MediaCodec.BufferInfo();
    outputBuffer = new OutputBufferCompat(this.codec);
    lazyBuffers = LazyKt.lazy(() -> new OutputBufferCompat(this.codec));
    lastSeekTimeUs = -1;

    taskQueue = new G_2(null, null, () -> new ly.img.android.pesdk.utils.N_2("OutputWorkerThreat", frame -> {
      if (pullSamplesUntil(durationUs) <= 0) {
        this.registerTrack();
      }
    }), 3);

    muxer.tracks.add(this);
  }

  /**
   * Writes the next decoder sample and returns its time in nanoseconds. It returns -1 when there
   * is no decoder, when end was already reached, or when the written sample is the last one. It
   * returns 0 while the muxer has not started.
   */
  public final long pullSamplesUntil(long timeNs) {
    MediaDecoder decoder = this.decoder;
    if (decoder == null) return -1;
    if (muxer.started) {
      if (eosReached) return -1;

      boolean firstStart = false;
      ByteBuffer sampleBuffer = this.sampleBuffer;
      if (sampleBuffer == null) {
        sampleBuffer = decoder.createSampleBuffer();
        this.sampleBuffer = sampleBuffer;
        firstStart = true;
      }

      long seekTimeUs = lastSeekTimeUs / 1000;

      MediaCodec.BufferInfo bufferInfo = this.bufferInfo;

      // skip samples before the seek time and, on the first pull, until a key frame
      do {
        decoder.pullNextSampleData(sampleBuffer, bufferInfo);
      } while (
        (bufferInfo.presentationTimeUs < seekTimeUs
          && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0)
          || (firstStart && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == 0)
      );

      // For example, a sample at 1,999,000 µs gives 1,999,000,000 ns. That is still below a timeNs
      // of 2,000,000,000, so more samples follow.
      long nowNs = bufferInfo.presentationTimeUs * 1000;
      boolean hasMore = nowNs < timeNs && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0;
      // The last written sample carries END_OF_STREAM, and later calls return -1 at once.
      if (!hasMore) {
        bufferInfo.flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        this.eosReached = true;
      }

      try {
        muxer.writeSample(trackIndex, bufferInfo, sampleBuffer);
        return hasMore ? nowNs : -1;
      } catch (IllegalStateException e) {
        throw new IllegalStateException();
      }
    } else {
      return 0;
    }

  }

  public final void registerTrack() {
    // Without a source to copy (a composition's export), the samples are the encoder's own output:
    // its output format registers the track, and its buffers go to the muxer once it started.
    if (decoder == null) {
      outputBuffer.feedOutput(new AudioCodec(codec), bufferInfo, this::writeEncoded);
      return;
    }
    try {
      // With a decoder, the format is added once; later calls see trackIndex set and do nothing.
      if (trackIndex < 0) {
        MediaDecoder decoder = this.decoder;
        Intrinsics.checkNotNull(decoder);
        trackIndex = muxer.addTrack(decoder.streamingFormat());
      }
    } catch (IllegalStateException e) {
      throw new IllegalStateException();
    }
  }

  /**
   * Handles one encoder output. A format change adds the track, and END_OF_STREAM sets eosReached.
   * Other buffers are written only when non-empty, not codec config, and the muxer has started.
   */
  private void writeEncoded(MediaCodec.BufferInfo info, int index) {
    if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
      trackIndex = muxer.addTrack(codec.getOutputFormat());
    } else if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
      eosReached = true;
    } else if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxer.started) {
      muxer.writeSample(trackIndex, info, codec.getOutputBuffer(index));
    }
  }

  public final void requestStop() {
    G_2 taskQueue = this.taskQueue;
    // only stop a worker that has already been created
    ReentrantReadWriteLock.ReadLock readLock = taskQueue.f.readLock();
    readLock.lock();
    boolean initialized;
    try {
      initialized = taskQueue.d != null;
    } finally {
      readLock.unlock();
    }
    if (initialized) {
      // stopping is set only when the worker exists.
      stopping = true;
      taskQueue.a(worker -> {
        ((ly.img.android.pesdk.utils.N_2) worker).a();
        return Unit.INSTANCE;
      });
    }
  }
}
