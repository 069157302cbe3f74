/*
 * Shows an audio overlay's waveform beneath a fixed selection window that stands for the trimmed
 * video, and lets the user drag the audio's start offset. The window covers the middle two-thirds
 * of the width. Time maps to x through nanosecondsPerPixel and startOffsetInPixel, so changing the
 * overlay start scrolls the waveform under the window. setAudioSource swaps the decoder under
 * sourceLock and invalidates waveformLayer. On touch-down, playback stops and a time bubble
 * appears; each move recomputes and clamps the start and relabels the bubble; touch-up seeks the
 * video to the trim start and hides the bubble.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.matrix.FloatRect;
import app.matrix.MatrixPool;
import app.gl.StateLookupLambda;
import kotlin.math.MathKt;
import app.reflect.CallableMember;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import threads.WorkerThread;
import app.util2.CoreUtils;
import re.StateView;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.layer.BackgroundTask;
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.panels.TimeBubble;
import ly.img.android.pesdk.ui.panels.TimeBubbleFactory;
import ly.img.android.pesdk.utils.AudioStreamDecoder;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;

public class AudioPlayWindowSliderView extends StateView {
  public static final int colorAfterCursor = (int) 0xffffffffL;
  public static final int colorPlayed = (int) 0xff2677fdL;
  public static final int colorOutOfTrim = (int) 0xff606060L;
  /**
   * Each settings object is looked up on first access and then cached by the Lazy.
   */
  public final Lazy audioOverlaySettingsLazy = LazyKt.lazy(new StateLookupLambda(this, 5));
  public final Lazy trimSettingsLazy = LazyKt.lazy(new StateLookupLambda(this, 6));
  public final Lazy videoStateLazy = LazyKt.lazy(new StateLookupLambda(this, 7));
  public AudioStreamDecoder audioSourceHolder;
  /**
   * Starts with one element; onDraw treats any index outside the array as amplitude 1.
   */
  public short[] waveformSamples;
  public final ReentrantLock sourceLock;
  public final ReentrantLock drawLock;
  public final BackgroundTask waveformLayer;
  public final Paint bitmapPaint;
  public final Paint waveformPaint;
  public Bitmap leftHandle;
  public Bitmap rightHandle;
  public final float[] scratchOffsets;
  /**
   * Kept non-zero: 1 is used while there is no readable source.
   */
  public long durationInNanoseconds;
  /**
   * onDraw divides half the window height by this, so a sample of 500 fills half the height. At 92
   * px height, half is 46 px, which is 0.092 px per unit.
   */
  public int amplitudeDivisor;
  public TimeBubble timeBubble;
  public float dragStartPosition;
  /**
   * Converts nanoseconds to a sample index: 1e7 ns (10 ms) advances the index by one.
   */
  public double timeToSampleRatio;

  public AudioPlayWindowSliderView(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);
    waveformSamples = new short[1];
    sourceLock = new ReentrantLock();
    drawLock = new ReentrantLock();
    scratchOffsets = new float[]{0.0F, 0.0F};
    durationInNanoseconds = 1;
    amplitudeDivisor = 500;
    timeToSampleRatio = 1.0E-7;
    Paint paint = new Paint();
    paint.setFilterBitmap(true);
    bitmapPaint = paint;
    paint = new Paint();
    paint.setColor((int) 0xffffffffL);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(3 * density);
    paint.setAntiAlias(true);
    waveformPaint = paint;
    String taskName = "updateWaveForm" + System.identityHashCode(null);
    waveformLayer = new BackgroundTask(taskName, 3, this);
    new WorkerThread(new AudioPlayWindowSliderLambda(this, 0)).start();
    setWillNotDraw(false);
  }

  /**
   * Static accessors that expose the private getters to code outside the class.
   */
  public static final float nanosecondsPerPixelOf(final AudioPlayWindowSliderView view) {
    return view.getNanosecondsPerPixel();
  }

  public static final TrimSettings trimSettingsOf(final AudioPlayWindowSliderView view) {
    return view.getTrimSettings();
  }

  public static final VideoState videoStateOf(final AudioPlayWindowSliderView view) {
    return view.getVideoState();
  }

  private final AudioOverlaySettings getAudioOverlaySettings() {
    return (AudioOverlaySettings) this.audioOverlaySettingsLazy.getValue();
  }

  private final TrimSettings getTrimSettings() {
    return (TrimSettings) this.trimSettingsLazy.getValue();
  }

  private final VideoState getVideoState() {
    return (VideoState) this.videoStateLazy.getValue();
  }

  private final float getNanosecondsPerPixel() {
    // Trimmed video duration spread over the selection width, but never below 10000 ns per pixel.
    // Example: 900 px wide gives a 600 px area; 6 s (6e9 ns) gives 1e7 ns per px.
    return Math.max(this.getTrimSettings().getRemainingDuration() / this.getAudioSelectionAreaSize(), 10000.0F);
  }

  private final float getMillisecondsPerPixel() {
    return this.getNanosecondsPerPixel() / 1000000;
  }

  private final float getAudioSelectionAreaSize() {
    return (float) this.getWidth() * 0.6666667f;
  }

  private final float getStartOffsetInPixel() {
    // The x where audio time 0 lies: the window's left edge shifted left by the start offset.
    // Example: 900 px width puts the edge at 150; a 2 s start at 1e7 ns/px moves it 200 px left,
    // to -50.
    return (this.getWidth() - this.getAudioSelectionAreaSize()) / 2 - this.getStartInNanoseconds() / this.getNanosecondsPerPixel();
  }

  /**
   * The rectangle belongs to sharedMT and is released when the caller recycles that pool.
   */
  public final FloatRect selectionRectOf(final MatrixPool sharedMT) {
    float width = this.getAudioSelectionAreaSize();
    float height = 46 * this.density;
    FloatRect selectionRect = sharedMT.obtainRect();
    selectionRect.set(0.0F, 0.0F, width, height);
    selectionRect.offsetTo((this.getWidth() - selectionRect.width()) / 2.0F, (this.getHeight() - selectionRect.height()) / 2.0f);
    return selectionRect;
  }

  public final AudioSource getAudioSource() {
    AudioStreamDecoder audioStreamDecoder = audioSourceHolder;
    if (audioStreamDecoder == null) {
      return null;
    }
    return audioStreamDecoder.getSource();
  }

  public final void setAudioSource(AudioSource value) {
    ReentrantLock lock = sourceLock;
    lock.lock();

    try {
      AudioStreamDecoder holder = audioSourceHolder;
      // Setting the same source again does nothing, so the waveform is not rebuilt.
      if (!Intrinsics.areEqual(holder != null ? holder.getSource() : null, value)) {
        // A source whose format info is null is handled exactly like no source.
        AudioSource.FormatInfo formatInfo = value != null ? value.fetchFormatInfo() : null;
        if (formatInfo != null) {
          audioSourceHolder = new AudioStreamDecoder(value, false);
          durationInNanoseconds = formatInfo.durationInNanoseconds;
        } else {
          audioSourceHolder = null;
          durationInNanoseconds = 1;
        }

        // The background task is invalidated while the lock is still held, right after the holder
        // changes.
        waveformLayer.invalidate();
      }
    } finally {
      lock.unlock();
    }
  }

  private final long getStartInNanoseconds() {
    return getAudioOverlaySettings().getStartInNanoseconds();
  }

  private final void setStartInNanoseconds(long nanoseconds) {
    AudioOverlaySettings audioOverlaySettings = getAudioOverlaySettings();
    long minStart = -getTrimSettings().getRemainingDuration();

    AudioTrackAsset audioOverlay = getAudioOverlaySettings().getAudioOverlay();
    AudioSource audioSource;
    AudioSource.FormatInfo formatInfo;
    long audioDuration;
    // With no overlay or no format info the allowed range becomes -remaining..0. Example: a 6 s
    // trim allows a start from -6 s up to 0.
    if (audioOverlay != null && (audioSource = audioOverlay.getAudioSource()) != null
        && (formatInfo = audioSource.fetchFormatInfo()) != null) {
      audioDuration = formatInfo.durationInNanoseconds;
    } else {
      audioDuration = 0L;
    }
    // keep the start between minus the trimmed video length and the audio length
    long clamped = RangesKt.coerceIn(nanoseconds, minStart, audioDuration);
    audioOverlaySettings.setStartInNanoseconds(clamped);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    AudioTrackAsset audioOverlay = getAudioOverlaySettings().getAudioOverlay();
    // Reads the source again from the settings each time the view attaches.
    setAudioSource(audioOverlay != null ? audioOverlay.getAudioSource() : null);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    long rightPlayedBorderInNanos;
    super.onDraw(canvas);
    MatrixPool sharedMT = (MatrixPool) MatrixPool.POOL.obtain();
    FloatRect currentRect = selectionRectOf(sharedMT);
    // Without a source only the two handle bitmaps are drawn.
    if (getAudioSource() != null && getNanosecondsPerPixel() > 0.0F) {
      int canvasWidth = getWidth();
      short[] waveformSamples = this.waveformSamples;
      float centerY = currentRect.centerY();
      float maxSampleHeight = currentRect.height() / 2 / amplitudeDivisor;
      long startOffset = getVideoState().startOffset;
      // Overlay start plus the video's start offset, in audio time; bars left of it inside the
      // window are painted as played.
      rightPlayedBorderInNanos = getAudioOverlaySettings().getStartInNanoseconds() + startOffset;
      float rightPlayedBorder = getStartOffsetInPixel();
      rightPlayedBorder = rightPlayedBorderInNanos / getNanosecondsPerPixel() + rightPlayedBorder;
      // Bars are spaced 7 dp apart in time units. Example: 1e7 ns/px at density 2 gives a step of
      // 1.4e8 ns (140 ms).
      long step = (long) (getNanosecondsPerPixel() * 7 * density);
      if (step > 0) {
        // The audio time range covered by the full canvas width, not just the window.
        long left = MathKt.roundToLong((0 - getStartOffsetInPixel()) * getNanosecondsPerPixel());
        long right = MathKt.roundToLong((canvasWidth - getStartOffsetInPixel()) * getNanosecondsPerPixel());
        // Rounds toward zero to a multiple of step, so bars keep fixed audio times while the
        // waveform scrolls.
        long i = left - left % step;

        for (; i < right; i += step) {
          float offset = getStartOffsetInPixel();
          offset = i / getNanosecondsPerPixel() + offset;
          Paint p = waveformPaint;
          // Grey outside the window; inside it, blue left of the played border and white from
          // there on.
          p.setColor(!(offset < currentRect.left) && !(offset > currentRect.right) ? offset < rightPlayedBorder ? colorPlayed : colorAfterCursor : colorOutOfTrim);
          int sampleIndex = MathKt.roundToInt(i * timeToSampleRatio);
          // Out-of-range indices give null, which is drawn as amplitude 1.
          Short data = sampleIndex >= 0 && sampleIndex < waveformSamples.length ? waveformSamples[sampleIndex] : null;
          float audioSample = (data != null ? data : (short) 1) * maxSampleHeight;
          canvas.drawLine(offset, centerY - audioSample, offset, centerY + audioSample, p);
        }
      }
    }

    Bitmap bitmapLeft = leftHandle;
    Paint p = bitmapPaint;
    if (bitmapLeft != null) {
      // Both handles are vertically centred and placed inside the window's left and right edges.
      canvas.drawBitmap(bitmapLeft, currentRect.left, ((float) getHeight() - bitmapLeft.getHeight()) / 2, p);
    }

    Bitmap bitmapRight = rightHandle;
    if (bitmapRight != null) {
      canvas.drawBitmap(bitmapRight, currentRect.right - bitmapRight.getWidth(), ((float) getHeight() - bitmapRight.getHeight()) / 2, p);
    }
    // Releases the selection rectangle together with anything else chained onto the pool.
    sharedMT.recycle();
  }

  @Override
  public final boolean onTouchEvent(MotionEvent rawEvent) {
    MatrixPool sharedMT = (MatrixPool) MatrixPool.POOL.obtain();
    TouchGesture g = TouchGesture.obtain(rawEvent, TouchGesture.matrixScratch, false);
    // Chaining the gesture onto the pool lets sharedMT.recycle release it at the end.
    sharedMT.last.setNext(g);
    sharedMT.last = g;

    boolean needsReset = g.needsReset;
    float density = this.density;
    float[] position = scratchOffsets;
    if (needsReset) {
      getVideoState().setPlaying(false, false);
      long startDuration = durationInNanoseconds - getTrimSettings().getRemainingDuration();
      long nanosPerMilli = 1000000;
      // Audio duration minus the trimmed length, in milliseconds, stored in slot 1; slot 0 stays
      // 0. Example: 30 s of audio and a 6 s trim give 24000.
      position[1] = startDuration / nanosPerMilli;
      // Saved in milliseconds; every later move is measured from this value.
      dragStartPosition = com.bumptech.glide.c_2.y(getStartInNanoseconds() / nanosPerMilli, 10.0F * density * getMillisecondsPerPixel(), true, position);

      TimeBubble bubble = TimeBubbleFactory.create(this, "");
      RectF selection = selectionRectOf(sharedMT);
      // Places the bubble above the window's left edge, 28 dp above its centre.
      bubble.setPosition(selection.left, selection.centerY() - 28 * density);
      this.timeBubble = bubble;
    } else if (g.isActionUp()) {
      // Seeks first, then clears both seeking flags before update and the SEEK_STOP event.
      getVideoState().seekTo(getTrimSettings().getStartTimeValue());
      VideoState videoState = getVideoState();
      videoState.isSeeking = false;
      videoState.isSeekingTouch = false;
      videoState.update();
      videoState.dispatchEvent("VideoState.SEEK_STOP", false);
      TimeBubble bubble = timeBubble;
      if (bubble != null) {
        bubble.hide();
      }
      timeBubble = null;
    } else {
      TransformDiff diff = g.obtainTransformDiff();
      sharedMT.last.setNext(diff);
      sharedMT.last = diff;
      // Pixels are turned into milliseconds, with a rightward drag making the start earlier, then
      // multiplied by 1e6 to get nanoseconds; setStartInNanoseconds clamps the result. Example: at
      // 10 ms per px, a 30 px drag to the right lowers the start by 300 ms before snapping.
      long newPosition = MathKt.roundToLong(com.bumptech.glide.c_2.x(dragStartPosition - diff.xDiff * getMillisecondsPerPixel(), position, 10.0F * density * getMillisecondsPerPixel(), true, null) * 1000000);
      setStartInNanoseconds(newPosition);
      TimeBubble bubble = timeBubble;
      if (bubble != null) {
        long startInNanoseconds = getStartInNanoseconds();
        // Label uses whole minutes and seconds of the absolute start, with "- " in front when it
        // is negative. Example: -75 s gives m = 1 and s = 15.
        long totalSeconds = Math.abs(CoreUtils.convertTime(startInNanoseconds, TimeUnit.NANOSECONDS, TimeUnit.SECONDS));
        long m = totalSeconds / 60L;
        long s = Math.abs(totalSeconds - 60 * m);
        StringBuilder sb = new StringBuilder();
        sb.append(startInNanoseconds < 0L ? "- " : "");
        sb.append(getResources().getString(2131887096, Long.valueOf(m), Long.valueOf(s)));
        String text = sb.toString();
        float positionX = bubble.positionX;
        float positionY = bubble.positionY;
        bubble.setText(text);
        bubble.setPosition(positionX, positionY);
      }
    }
    // The superclass still receives every event, and its result is returned.
    boolean result = super.onTouchEvent(rawEvent);
    sharedMT.recycle();
    return result;
  }
}
