/*
 * Exports a rendered composition by drawing each frame through EGL into a video encoder's input
 * surface. An optional AAC audio encoder is fed from the composition's PCM data, and both encoders
 * write into one MP4 muxer. The constructor picks an encoder configuration, builds the surface and
 * both feeders, and starts the codecs and workers. Callers wrap drawing in beginRender and
 * endRender; drawFrame renders a texture, stamps its time, swaps and drains both encoders. finish
 * ends both streams, waits for the audio drain, then finalizes the muxer and releases the surface.
 */
package video.export;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;

import codec.EditableInputConnection;

import encoder.EditorAccess;

import app.matrix.FloatRect;

import app.video.texture.GlTexture2;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;

import ly.img.android.pesdk.utils.G_2;
import ly.img.android.pesdk.utils.t_2;

import math.MathUtils;

import app.video.program.GlProgramShapeDraw;

import app.editor.config2.GlRect;
import app.editor.config2.GlViewport;


import selection.GizmoLayoutParams;

import app.settings.StateHandler;

public final class VideoCompositionExporter implements FrameRenderer {

  public final StateHandler stateHandler;
  public final VideoSampleFeeder videoFeeder;
  public final AudioFeeder audioFeeder;
  public final t_2 inputTextureHolder;
  public final t_2 eglContextHolder;
  public final t_2 overlayRendererHolder;
  public final int frameRate;
  /**
   * EGL window over the video encoder's input surface; every drawn frame becomes encoder input.
   */
  public final ListItem eglSurface;
  /**
   * Degrees from the chosen encoder configuration. It is also set as the muxer's orientation hint
   * and undone when drawing.
   */
  public final int rotation;
  /**
   * Holds the frame's timeNs, which is passed to eglPresentationTimeANDROID.
   */
  public long presentationTimeUs;
  /**
   * Counts drawn frames; it supplies timestamps when drawFrame gets a negative time.
   */
  public int frameCount;
  public final MediaMuxerWrapper muxer;

  public VideoCompositionExporter(
    final StateHandler stateHandler,
    final Uri outputUri,
    final int width,
    final int height,
    final int frameRate,
    final int targetBitRate,
    String mimeType,
    long startTimeUs,
    long durationUs,
    final int keyFrameInterval,
    boolean skipAudio,
    boolean createNonSquareSurface) {
    this.stateHandler = stateHandler;
    this.frameRate = frameRate;

    // The shape program draws the input texture, the viewport carries the encoder's size, and the
    // rect draws the shape rotated when rotation is non-zero.
    inputTextureHolder = new t_2(() -> new GlProgramShapeDraw());
    eglContextHolder = new t_2(() -> new GlViewport());
    overlayRendererHolder = new t_2(() -> new GlRect());
    // AAC at 44100 Hz stereo and 128 kbit/s.
    MediaFormat audioOutputFormat = new MediaFormat();
    audioOutputFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
    audioOutputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100);
    audioOutputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2);
    audioOutputFormat.setInteger("channel-mask", AudioFormat.CHANNEL_IN_STEREO);
    audioOutputFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128000);

    // The IOException is wrapped because this constructor declares no checked exceptions.
    try {
      muxer = new MediaMuxerWrapper(outputUri, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    } catch (IOException e) {
      throw new RuntimeException("MediaMuxer creation failed", e);
    }

    GizmoLayoutParams outputSize = EditorAccess.selectCodec(width, height, targetBitRate, frameRate, keyFrameInterval, 0, mimeType);

    // The swapped dimensions with a 90 degree rotation are also scored, and the higher score wins;
    // ties keep the unrotated size. For example, 1080x1920 also tries 1920x1080 rotated by 90.
    if (createNonSquareSurface) {
      GizmoLayoutParams nonSquareSize = EditorAccess.selectCodec(
        height,
        width,
        targetBitRate,
        frameRate,
        keyFrameInterval,
        90, mimeType);

      if (outputSize.score < nonSquareSize.score) {
        outputSize = nonSquareSize;
      }
    }

    MediaCodec videoCodec = (MediaCodec) outputSize.codec;
    ((GlViewport) eglContextHolder.a()).setSize(outputSize.width, outputSize.height);
    eglSurface = new ListItem(videoCodec.createInputSurface());
    // With a null decoder, the video track comes from the encoder's own output instead of a copied
    // source.
    videoFeeder = new VideoSampleFeeder(
      muxer,
      videoCodec,
      startTimeUs,
      durationUs,
      null);
    AudioFeeder audioFeeder = null;

    // Skipping audio leaves audioFeeder null, and every later use checks for that.
    if (!skipAudio) {
      EditableInputConnection audioCodec = new EditableInputConnection(audioOutputFormat);
      audioFeeder = new AudioFeeder(
        stateHandler,
        muxer,
        audioCodec,
        startTimeUs,
        durationUs);
    }

    this.audioFeeder = audioFeeder;
    this.rotation = outputSize.rotation;

    // MediaMuxer requires the orientation hint before it starts, which happens once all tracks are
    // added.
    muxer.muxer.setOrientationHint(rotation);
    videoFeeder.codec.start();
    ((ly.img.android.pesdk.utils.N_2) videoFeeder.taskQueue.getValue()).start();
    if (this.audioFeeder != null) {
      this.audioFeeder.audioCodec.codec.start();
      ((ly.img.android.pesdk.utils.N_2) this.audioFeeder.inputWorker.getValue()).start();
      ((ly.img.android.pesdk.utils.N_2) this.audioFeeder.outputWorker.getValue()).start();
    }
  }

  /**
   * glFinish completes pending GL work before the encoder's context becomes current. A swap
   * interval of 0 keeps eglSwapBuffers from waiting on vsync.
   */
  @Override
  public void beginRender() {
    GLES20.glFinish();
    eglSurface.eglContext.makeCurrent(true);
    EGL14.eglSwapInterval(eglSurface.display, 0);
    ((GlViewport) eglContextHolder.a()).enable(true);
  }

  @Override
  public void endRender() {
    eglSurface.eglContext.doneCurrent();
    ((GlViewport) eglContextHolder.a()).disable();
  }

  /**
   * Draws one frame into the encoder surface with the given time, then drains both encoders.
   * Before drawing, the audio feeder's frameTimeNs is updated under its lock, and its input worker
   * is called when it exists, so audio input follows the video time.
   */
  @Override
  public void drawFrame(GlTexture2 texture, long timeNs) {
    // Draw video frame

    GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

    // The frame's time becomes frameCount / frameRate seconds; for example, frame 45 at 30 fps
    // gives 1,500,000,000 ns.
    if (timeNs < 0) {
      timeNs = MathUtils.floatToLong(1_000_000_000f / frameRate * frameCount);
    }
    presentationTimeUs = timeNs;

    AudioFeeder audio = audioFeeder;
    if (audio != null) {
      audio.lock.lock();
      try {
        audio.frameTimeNs = timeNs;
        ly.img.android.pesdk.utils.N_2 rectHolder = (ly.img.android.pesdk.utils.N_2) audio.inputWorker.c();
        if (rectHolder != null) {
          rectHolder.a();
        }
      } finally {
        audio.lock.unlock();
      }
    }

    // With a rotation, the shape is drawn through the rect over the unit square, turned by minus
    // rotation degrees. Without one, the program draws the texture directly.
    if (rotation != 0) {
      ((GlRect) overlayRendererHolder.a()).setRotatedShape(FloatRect.obtain(0, 0, 1, 1), 1, 1, -(float) rotation);

      GlRect rect = (GlRect) overlayRendererHolder.a();
      GlProgramShapeDraw shape = (GlProgramShapeDraw) inputTextureHolder.a();
      rect.setShape(shape);
      shape.setInputTexture(texture);
      rect.begin();
      rect.end();
    } else {
      GlProgramShapeDraw shape = (GlProgramShapeDraw) inputTextureHolder.a();
      shape.begin();
      shape.setInputTexture(texture);
      shape.end();
    }

    long presentationTime = presentationTimeUs;
    ListItem eglSurface = this.eglSurface;
    // The presentation time must be set before the swap that submits this frame to the encoder.
    EGLExt.eglPresentationTimeANDROID(eglSurface.display, eglSurface.surface, presentationTime);
    ListItem.checkEglError("eglPresentationTimeANDROID");

    frameCount++;

    // Finishing GL work before the swap ensures the frame is complete when it reaches the encoder.
    GLES20.glFinish();
    EGL14.eglSwapBuffers(eglSurface.display, eglSurface.surface);
    ListItem.checkEglError("eglSwapBuffers");

    // The encoders' output so far goes to the muxer.
    videoFeeder.taskQueue.a(worker -> {
      ((ly.img.android.pesdk.utils.N_2) worker).a();
      return Unit.INSTANCE;
    });
    if (audio != null) {
      audio.outputWorker.a(worker -> {
        ((ly.img.android.pesdk.utils.N_2) worker).a();
        return Unit.INSTANCE;
      });
    }
  }

  /**
   * Ends the export in order. Video gets END_OF_STREAM unless already reached. Audio gets
   * stopRequested, another input pass, and an END_OF_STREAM signal if its input is still open.
   * Video is asked to stop. The method then waits for the audio drain to reach END_OF_STREAM
   * before finishOutput stops the muxer.
   */
  @Override
  public void finish() {
    final VideoSampleFeeder videoFeeder = this.videoFeeder;
    if (!videoFeeder.eosReached) {
      try {
        videoFeeder.codec.signalEndOfInputStream();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }


    AudioFeeder audioFeeder = this.audioFeeder;
    if (audioFeeder != null) {
      // Taken with the same lock drawFrame uses for frameTimeNs, so feedInput sees both values
      // together.
      audioFeeder.lock.lock();
      try {
        audioFeeder.stopRequested = true;
      } finally {
        audioFeeder.lock.unlock();
      }

      // This pass lets feedInput observe stopRequested and queue END_OF_STREAM once audio reaches
      // frameTimeNs.
      audioFeeder.inputWorker.a(worker -> {
        ((ly.img.android.pesdk.utils.N_2) worker).a();
        return Unit.INSTANCE;
      });
      if (!audioFeeder.inputDone) {
        try {
          audioFeeder.audioCodec.codec.signalEndOfInputStream();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    videoFeeder.requestStop();
    audioFeeder = this.audioFeeder;
    if (audioFeeder != null) {
      G_2 outputWorker = audioFeeder.outputWorker;
      // only finish a worker that has already been created
      ReentrantReadWriteLock.ReadLock readLock = outputWorker.f.readLock();
      readLock.lock();
      boolean initialized;
      try {
        initialized = outputWorker.d != null;
      } finally {
        readLock.unlock();
      }
      if (initialized) {
        // finishing makes the output worker keep draining and re-queuing itself until finished is
        // set.
        audioFeeder.finishing = true;
        outputWorker.a(worker -> {
          ((ly.img.android.pesdk.utils.N_2) worker).a();
          return Unit.INSTANCE;
        });
        // The muxer stops once the drain has reached the audio's end of stream.
        try {
          // Polls every 10 ms. An interrupt ends the wait early and restores the thread's
          // interrupt flag.
          while (!audioFeeder.finished) {
            Thread.sleep(10);
          }
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }

    // The muxer is finalized only after the drains, and the EGL surface is released last.
    muxer.finishOutput();
    eglSurface.release();
  }

  @Override
  public long getFastTrimTime() {
    // Callers receive the checked IllegalAccessException even though this method declares none.
    throw sneakyThrow(new IllegalAccessException("Video Composition do not support fast trim."));
  }

  @Override
  public boolean supportsFastTrim() {
    return false;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
