/*
 * An external texture that a native video decoder fills from its own HandlerThread. A caller asks
 * for a time through requestFrame or awaitFrame. Under decodeLock, scheduleDecode decides whether
 * to queue a message with what 0 on decodeHandler, which hands it to decodeCallback through
 * CallbackDispatcher. awaitFrame then blocks on frameSignal until the signal is set or the texture
 * stops playing. setVideoSource swaps the decoder source and resets scheduling with position -2.
 * onRelease wakes any waiter, stops the thread and frees the decoder, and onRebound starts a new
 * thread.
 */
package app.video.texture;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import app.adapters.FunctionAdapter;
import app.ui.attr.FrameSignal;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.decoder.video.NativeVideoDecoder;

public class VideoTextureDecoder extends ExternalTexture {
    public Handler decodeHandler;
    public HandlerThread decodeThread;
    public VideoSource videoSource;
    public NativeVideoDecoder nativeDecoder;
    /**
     * awaitFrame returns this value after its wait. It is volatile because the waiting thread
     * reads it.
     */
    public volatile boolean frameReady;
    /**
     * When false, requestFrame only schedules a decode and does not block. setVideoSource and
     * onRelease clear it.
     */
    public boolean ready;
    /**
     * scheduleDecode compares this to the identity hash of the current source; a mismatch forces a
     * new decode even for the same position.
     */
    public int sourceHash;
    public long lastDecodedTime;
    public long lastRequestedTime;
    /**
     * Starts at -1, and is set to -2 when the source changes.
     */
    public long currentFrameTime;
    public long lastPresentedTime;
    /**
     * Starts at 10. Each repeat request for the unchanged current frame uses one, which allows at
     * most ten re-decodes of the same position until the next source change restores the count.
     */
    public int retryCount;
    /** Whether the texture is in use: cleared on release, set again on rebind (the decode wait stops once it is cleared). */
    public volatile boolean playing = true;
    /** How many decodes have finished, and whether one finished since the texture last took it. */
    public int frameCounter;
    public final java.util.concurrent.atomic.AtomicBoolean updated = new java.util.concurrent.atomic.AtomicBoolean(false);
    /**
     * This is the function that CallbackDispatcher invokes for each decode message, both with kind
     * 0 here and with kind 1 in onRebound.
     */
    public final FunctionAdapter decodeCallback = new FunctionAdapter(this, 21);
    /**
     * A fair lock that guards the scheduling fields across the caller and decoder threads.
     */
    public final ReentrantLock decodeLock = new ReentrantLock(true);
    public final FrameAvailableListener frameListener = new FrameAvailableListener();
    public final FrameSignal frameSignal = new FrameSignal(false);

    public VideoTextureDecoder() {
        super(1, 1);
        HandlerThread handlerThread = new HandlerThread("video decoder");
        handlerThread.start();
        this.decodeThread = handlerThread;
        // The decode messages run on the decoder thread's looper.
        this.decodeHandler = new Handler(this.decodeThread.getLooper(), new CallbackDispatcher(this.decodeCallback, 0));
        this.currentFrameTime = -1L;
        this.retryCount = 10;
        this.lastRequestedTime = -1L;
        NativeVideoDecoder decoder = this.nativeDecoder;
        if (decoder != null) {
            decoder.getOriginalHeight();
        }
    }

    // A position of -2 marks a source change: pending decodes are dropped and the retry budget is reset.
    public final void scheduleDecode(long position) {
        // The handler counts as idle when no decode message is queued.
        boolean idle = !this.decodeHandler.hasMessages(0);
        // A new position always passes. The same position passes only while idle and only if the
        // current frame differs, the source identity changed, or retries remain. Because of
        // short-circuit evaluation, retryCount is decremented only when the first two checks fail.
        // Example: position 500 is already current with the same source; the first call moves
        // retryCount from 10 to 9 and passes.
        if (this.lastRequestedTime != position
                || idle && (this.currentFrameTime != position
                        || this.sourceHash != System.identityHashCode(this.videoSource)
                        || this.retryCount-- > 0)) {
            this.lastRequestedTime = position;
            // A source change cancels queued decodes and posts nothing itself.
            if (position == -2L) {
                this.currentFrameTime = position;
                this.retryCount = 10;
                this.decodeHandler.removeMessages(0);
            } else if (idle) {
                // A message is posted only when idle, so at most one decode message waits in the
                // queue.
                this.decodeHandler.sendEmptyMessage(0);
            }
        }
    }

    public final boolean awaitFrame(long time) {
        try {
            this.decodeLock.lock();
            try {
                // Negative times clamp to 0. If that frame is already current, the signal is set
                // at once and the wait below returns immediately.
                this.frameSignal.setSignaled(this.currentFrameTime == Math.max(time, 0L));
                scheduleDecode(Math.max(time, 0L));
                Unit unit = Unit.INSTANCE;
            } finally {
                this.decodeLock.unlock();
            }
            FrameSignal signal = this.frameSignal;
            synchronized (signal.lock) {
                // The loop rechecks after every wakeup. It exits when the signal is set or when
                // onRelease clears playing.
                while (!signal.signaled && this.playing) {
                    signal.lock.wait();
                }
            }
            return this.frameReady;
        } catch (Throwable throwable) {
            // Checked exceptions such as InterruptedException reach the caller unchanged and
            // undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void attachTexture(int textureID) {
        super.attachTexture(textureID);
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            // The listener can be set only after the superclass has created the SurfaceTexture.
            surfaceTexture.setOnFrameAvailableListener(this.frameListener);
        }
    }

    @Override
    public final void onRebound() {
        super.onRebound();
        // This re-enables waiting before the new decoder thread exists, since onRelease cleared
        // the flag.
        this.playing = true;
        HandlerThread handlerThread = new HandlerThread("video decoder");
        handlerThread.start();
        this.decodeThread = handlerThread;
        // The handler must be rebuilt because onRelease quit the previous thread.
        this.decodeHandler = new Handler(this.decodeThread.getLooper(), new CallbackDispatcher(this.decodeCallback, 1));
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(this.frameListener);
        }
    }

    @Override
    public final void onRelease() {
        // playing is cleared before notifyAll under the lock, so a woken waiter sees false and
        // leaves its loop instead of waiting again.
        this.playing = false;
        synchronized (this.frameSignal.lock) {
            this.frameSignal.lock.notifyAll();
        }
        // Pending decodes are dropped before the thread is quit.
        this.decodeHandler.removeCallbacksAndMessages(null);
        this.decodeThread.quit();
        this.ready = false;
        NativeVideoDecoder decoder = this.nativeDecoder;
        // The fields are cleared before the decoder is released, so no field refers to a released
        // decoder.
        this.nativeDecoder = null;
        this.videoSource = null;
        if (decoder != null) {
            decoder.release();
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
        }
        // The superclass releases the Surface and the SurfaceTexture last, after the listener is
        // detached.
        super.onRelease();
    }

    public final int getRotation() {
        VideoSource source = this.videoSource;
        if (source != null) {
            VideoSource.FormatInfo info = source.fetchFormatInfo();
            if (info != null) {
                return info.getRotation();
            }
        }
        // The result is 0 when there is no source or no format info.
        return 0;
    }

    public final void requestFrame(long position) {
        // Until ready is set, the request is only scheduled. Once ready, the call blocks in
        // awaitFrame.
        if (!this.ready) {
            this.decodeLock.lock();
            try {
                scheduleDecode(position);
                Unit unit = Unit.INSTANCE;
            } finally {
                this.decodeLock.unlock();
            }
        } else {
            awaitFrame(position);
        }
    }

    public final void setVideoSource(VideoSource videoSource) {
        Unit unit;
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        this.decodeLock.lock();
        try {
            this.ready = false;
            // A source equal to the current one keeps the decoder and the size and only resets
            // scheduling.
            if (!Intrinsics.areEqual(this.videoSource, videoSource)) {
                this.videoSource = videoSource;
                NativeVideoDecoder nativeVideoDecoder = this.nativeDecoder;
                if (nativeVideoDecoder == null) {
                    unit = null;
                } else {
                    nativeVideoDecoder.setSource(videoSource);
                    unit = Unit.INSTANCE;
                }
                // An existing decoder is reused after setSource; otherwise a new one is built for
                // the source. Either way, the texture takes the format size, clamped by setSize.
                NativeVideoDecoder decoder = unit == null ? new NativeVideoDecoder(videoSource) : this.nativeDecoder;
                setSize(decoder.getFormat().getWidth(), decoder.getFormat().getHeight());
                this.nativeDecoder = decoder;
            }
            // The -2 position cancels queued decodes and restores the retry budget for the new
            // source.
            scheduleDecode(-2L);
            Unit unit2 = Unit.INSTANCE;
        } finally {
            this.decodeLock.unlock();
        }
    }
}
