/*
 * Reads PCM audio from AudioCompositionPCMData, feeds it to an audio encoder, and writes the
 * encoded output into the muxer shared with the video track. Two workers share this object's
 * state. The input worker runs feedInput, which fills encoder input buffers until the audio's
 * presentation time reaches the current video frame time. The output worker drains the encoder
 * through outputDrain, which registers the track and writes samples once the muxer has started.
 * The exporter sets frameTimeNs and stopRequested under the lock, and sets finishing so the output
 * worker drains until END_OF_STREAM sets finished.
 */
package video.export;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;

import codec.EditableInputConnection;

import kotlin.LazyKt;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;

import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat;
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat;
import ly.img.android.pesdk.backend.decoder.sound.AudioCompositionPCMData;
import ly.img.android.pesdk.ui.panels.r_2;
import ly.img.android.pesdk.utils.B_2;
import ly.img.android.pesdk.utils.G_2;

import math.MathUtils;

import app.settings.StateHandler;

import support.ColorFilterTint;

/**
 * Encoding, Decoding and mixing audio for the export
 */
public final class AudioFeeder {

  public final StateHandler stateHandler;
  public final MediaMuxerWrapper muxer;
  /**
   * Start of the exported range. It seeds pcmPosition and lastPresentationUs and is subtracted to
   * make queued presentation times relative to the export start.
   */
  public final long startTimeNs;
  /**
   * Input is marked END_OF_STREAM once the time after the current buffer reaches this value.
   */
  public final long endTimeUs;
  /**
   * Stays -1 until the encoder's output format registers the track with the muxer.
   */
  public int trackIndex = -1;

  public final EditableInputConnection audioCodec;
  public final MediaCodec.BufferInfo bufferInfo;

  /**
   * Created on the first feedInput call that gets a free input buffer.
   */
  public final Lazy inputBuffers;
  public final OutputBufferCompat outputBuffers;
  public final G_2 inputWorker;
  public final G_2 outputWorker;
  public final AudioCompositionPCMData pcmData;
  /**
   * Keeps the short[] that feedInput fills, so one array serves every buffer of the same capacity.
   */
  public final ly.img.android.pesdk.utils.f_2 pcmBufferHolder = new ly.img.android.pesdk.utils.f_2();
  /**
   * Held by the exporter while it writes frameTimeNs and stopRequested from its own thread.
   */
  public final ReentrantLock lock = new ReentrantLock();

  public final int sampleRate;
  public final int channelCount;

  // input only
  public boolean inputDone;

  // mutable
  public long pcmPosition;
  /**
   * Start time of the next input buffer. feedInput compares it with frameTimeNs to decide whether
   * the input worker runs again.
   */
  public long lastPresentationUs;

  // mutable
  public boolean finishing;
  /**
   * Volatile because the exporter's finish polls it from another thread while the output worker
   * sets it.
   */
  public volatile boolean finished;
  /**
   * Time of the video frame being drawn. Audio input is queued until it catches up with this
   * value.
   */
  public long frameTimeNs;
  /**
   * Set by finish so that input ends with the buffer that reaches the last frame time.
   */
  public volatile boolean stopRequested;

  /**
   * Reads the sample rate and channel count from the encoder's format and prepares the buffers and
   * both workers. It also adds itself to the muxer's track list. Nothing is started here; the
   * exporter starts the codec and the workers afterwards.
   */
  public AudioFeeder(
    StateHandler stateHandler,
    MediaMuxerWrapper muxer,
    EditableInputConnection audioCodec,
    long startTimeNs,
    long endTimeUs
  ) {
    this.stateHandler = stateHandler;
    this.muxer = muxer;
    this.audioCodec = audioCodec;
    this.startTimeNs = startTimeNs;
    this.endTimeUs = endTimeUs;

    bufferInfo = new MediaCodec.BufferInfo();

    MediaFormat audioOutputFormat = audioCodec.format;
    sampleRate = MathUtils.getIntOrDefault(audioOutputFormat, MediaFormat.KEY_SAMPLE_RATE, 44100);
    channelCount = MathUtils.getIntOrDefault(audioOutputFormat, MediaFormat.KEY_CHANNEL_COUNT, 2);
    MathUtils.getIntOrDefault(audioOutputFormat, "channel-mask", AudioFormat.CHANNEL_IN_STEREO);

    outputBuffers = new OutputBufferCompat(audioCodec);
    inputBuffers = LazyKt.lazy(() -> new InputBufferCompat(audioCodec));

    // readData advances this position from here on.
    pcmPosition = r_2.j(startTimeNs, sampleRate);
    // When feedInput reports that audio is still behind frameTimeNs, the worker re-queues itself
    // for another input pass.
    inputWorker = new G_2(null, null, () -> new ly.img.android.pesdk.utils.N_2("InputWorkerThreat", frame -> {
        if (feedInput(AudioFeeder.this, frameTimeNs)) {
          frame.enqueue();
        }
    }), 3);
    pcmData = new AudioCompositionPCMData(this.stateHandler, false);

    outputWorker = new G_2(null, null, () -> new ly.img.android.pesdk.utils.N_2("OutputWorkerThreat", frame -> {
        outputBuffers.feedOutput(audioCodec, bufferInfo, (info, index) -> outputDrain(AudioFeeder.this, info, index));
        // While finishing, the worker re-queues itself until END_OF_STREAM sets finished.
        // Otherwise it drains once per wake (each frame).
        if (finishing) {
          if (!finished) {
            // This second drain in the same wake is skipped when the first one already reached end
            // of stream.
            outputBuffers.feedOutput(audioCodec, bufferInfo, (info, index) -> outputDrain(AudioFeeder.this, info, index));
          }
          if (finished) {
            frame.close();
          } else {
            frame.enqueue();
          }
        } else {
          frame.close();
        }
    }), 3);


    // Each entry raises the count that MediaMuxerWrapper.addTrack must reach before the muxer
    // starts.
    muxer.tracks.add(this);

    // Seeded with startTimeNs, so the first buffer is queued at relative time zero.
    lastPresentationUs = startTimeNs;
  }


  /**
   * Queues at most one input buffer and returns whether the input worker should run again. It
   * waits up to 500,000 µs (half a second) for a free buffer, and on timeout queues nothing. The
   * result is true only while input has not ended and lastPresentationUs is still below
   * frameTimeNs. Any exception is printed and swallowed, so the worker keeps running.
   */
  public static final boolean feedInput(AudioFeeder audioFeeder, long frameTimeNs) {
    EditableInputConnection audioCodec = audioFeeder.audioCodec;

    boolean enqueueNextItem = false;

    if (!audioFeeder.inputDone) {
      try {
        int inputBufIndex = audioCodec.codec.dequeueInputBuffer(500_000L);
        if (inputBufIndex >= 0) {

          ByteBuffer inputBuffer = ((InputBufferCompat) audioFeeder.inputBuffers.getValue())
            .get(inputBufIndex);

          if (inputBuffer != null) {

            // Viewed as 16-bit samples, so capacity counts shorts rather than bytes.
            ShortBuffer buffer = inputBuffer
              .order(AudioSource.PCM_BYTE_ORDER)
              .asShortBuffer();

            if (buffer != null) {
              buffer.clear();
              int capacity = buffer.capacity();
              ly.img.android.pesdk.utils.f_2 pcmBufferHolder = audioFeeder.pcmBufferHolder;

              // the cached array is only reused when it has exactly the buffer's capacity
              ColorFilterTint reuseState = pcmBufferHolder.b;
              Object cachedPcm = pcmBufferHolder.c;
              reuseState.reuse = cachedPcm != null ? ((short[]) cachedPcm).length == capacity : false;
              ColorFilterTint state = pcmBufferHolder.b;
              if (state.reuse) {
                Object previousPcm = ((ly.img.android.pesdk.utils.f_2) state.holder).c;
                if (previousPcm != null) {
                  androidx.camera.extensions.internal.sessionprocessor.e_2.m((short[]) previousPcm);
                }
              }

              Object owner = state.holder;
              Object pcmObject = ((ly.img.android.pesdk.utils.f_2) owner).c;
              // A missing or differently sized array is replaced by a new array of exactly
              // capacity shorts, which is stored back in the holder.
              if (pcmObject == null || !state.reuse) {
                if (pcmObject != null) {
                  ((ly.img.android.pesdk.utils.f_2) owner).a.invoke(pcmObject);
                }
                pcmObject = new short[capacity];
                ((ly.img.android.pesdk.utils.f_2) state.holder).c = pcmObject;
              }
              short[] pcm = (short[]) pcmObject;

              // readData fills pcm starting at pcmPosition and returns the position the next call
              // continues from.
              audioFeeder.pcmPosition = audioFeeder.pcmData.readData(
                pcm,
                audioFeeder.pcmPosition,
                audioFeeder.sampleRate,
                audioFeeder.channelCount);

              // The whole array is copied, so every queued buffer carries pcm.length samples.
              buffer.put(pcm)
                .position(0);

              int i = android.os.Build.VERSION.SDK_INT;
              long nextAudioTime = r_2.p(
                                              audioFeeder.pcmPosition,
                                              audioFeeder.sampleRate);
              int flags = 0;
              // nextAudioTime is the time just after this buffer, derived from the advanced
              // pcmPosition.
              if (nextAudioTime >= audioFeeder.endTimeUs) {
                flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
              }
              // A finished export (stopRequested) ends the audio with the buffer that reaches its
              // last frame.
              if (audioFeeder.stopRequested && nextAudioTime >= frameTimeNs) {
                flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
              }
              // Once either END_OF_STREAM condition is set, later feedInput calls queue nothing
              // and return false.
              audioFeeder.inputDone = flags != 0;
              // Two bytes per 16-bit sample; for example, 2048 samples give 4096 bytes.
              int pcmLen = pcm.length * 2;
              // The codec expects microseconds, so the offset from the start is converted from
              // nanoseconds.
              long relAudioTime = audioFeeder.lastPresentationUs - audioFeeder.startTimeNs;
              relAudioTime = app.util2.CoreUtils.convertTime(relAudioTime, TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS);
              audioCodec.codec.queueInputBuffer(inputBufIndex, 0, pcmLen, relAudioTime, flags);
              // The next buffer starts here, and the check below compares this value with
              // frameTimeNs.
              audioFeeder.lastPresentationUs = nextAudioTime;
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Evaluated only while input is still open; after END_OF_STREAM the method returns false.
      enqueueNextItem = audioFeeder.lastPresentationUs < frameTimeNs;
    }

    return enqueueNextItem;
  }

  /**
   * Handles one drained output buffer. A format change adds the track and returns. END_OF_STREAM
   * sets finished and writes nothing, and codec-config buffers are skipped. A data buffer parks in
   * 1 ms steps until the muxer has started, so this worker blocks until every listed track has
   * been added.
   */
  private void outputDrain(AudioFeeder audioFeeder, MediaCodec.BufferInfo bufferInfo, int outIndex) {
    // The encoder's output format registers the audio track with the muxer.
    if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
      audioFeeder.trackIndex = audioFeeder.muxer.addTrack(audioFeeder.audioCodec.codec.getOutputFormat());
      return;
    }
    int flags = bufferInfo.flags;

    if ((MediaCodec.BUFFER_FLAG_END_OF_STREAM & flags) != 0) {
      audioFeeder.finished = true;
      return;
    }

    boolean codecConfig = (MediaCodec.BUFFER_FLAG_CODEC_CONFIG & flags) != 0;

    if (codecConfig) return;

    // Sample writes wait until every track has been added and the muxer has started.
    while (!audioFeeder.muxer.started) {
      java.util.concurrent.locks.LockSupport.parkNanos(1_000_000L);
    }
    audioFeeder.muxer.writeSample(audioFeeder.trackIndex,
      bufferInfo,
      audioFeeder.audioCodec.codec.getOutputBuffer(outIndex));
  }
}
