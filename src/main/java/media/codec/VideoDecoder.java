/*
 * Decodes a video track onto a GL texture for the looper of the thread that creates it.
 * Construction builds the texture surface, a frame handler and a message handler on that looper,
 * and prepares a decode thread that starts on the first seek. Seeks publish a clamped target index
 * under the shared lock condition. renderFrame keeps the track decoder's output bound to the
 * current valid surface and waits while there is none. invalidateVideoTexture and release change
 * the surface or the decoder and wake every waiter, so waiting threads re-check their state.
 */
package media.codec;

import android.media.MediaCodec;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import kotlin.ranges.RangesKt;

import app.camera2.MultiTaskRunnable;
import app.handlers.MessageHandler;
import app.matrix.LockCondition;

import app.util3.N_2;

import java.util.concurrent.locks.Lock;

import ly.img.engine.internal.android.TextureSurface;

public final class VideoDecoder {
	public final Thread decodeThread;
	public boolean started;
	public final LockCondition lockCondition;
	public VideoTrack track;
	public volatile int targetIndex;
	public final TextureFrameHandler frameHandler;
	public volatile TextureSurface textureSurface;
	public int textureId;
	public volatile VideoDecoder2 trackDecoder;
	public final MessageHandler handler;
	public boolean stopped;

	/**
	 * Must run on a thread with a Looper, because both handlers post to it. targetIndex starts at
	 * -1, so a first seek to any index, including 0, counts as a change and signals.
	 */
	public VideoDecoder(long trackId, int trackIndex, VideoTrack track, int textureId) {

		this.textureId = textureId;
		this.track = track;
		Looper looper = Looper.myLooper();
		if (looper == null) {
			throw new IllegalStateException(  "CodecServiceAudioDecoder created outside of an Engines thread");
		} else {
			this.lockCondition = new LockCondition();
			this.targetIndex = -1;
			this.createTextureSurface(this.textureId);
			this.frameHandler = new TextureFrameHandler(this, trackId, trackIndex, looper);
			this.handler = new MessageHandler(this, looper, 6);
			Runnable runnable = new MultiTaskRunnable(5, this, track);
			this.decodeThread = new Thread(runnable);
		}
	}

	public final void seekTo(int index) {
		// The decode thread is started once, on the first seek.
		if (!this.started) {
			this.started = true;

			this.decodeThread.start();
		}

		LockCondition lock = this.lockCondition;

		Lock l = lock.lock;
		l.lock();
		try {
			if (this.targetIndex != index) {
				// Clamps into the key frame range, e.g. with 10 key frames seekTo(12) targets 9
				// and seekTo(-1) targets 0. The track needs at least one key frame, since coerceIn
				// rejects a maximum below its minimum.
				this.targetIndex = RangesKt.coerceIn(index, 0, this.track.getKeyFrameCount() - 1);
				lock.condition.signalAll();
			}

		} finally {
			l.unlock();
		}
	}


	/**
	 * Binds the decoder's output to the current valid texture surface, allowing up to n attempts,
	 * and returns false once n reaches 0. If the decoder already uses that surface and has a
	 * codec, nothing changes. Otherwise it swaps the output surface and reseeks, or rebuilds the
	 * codec when the swap fails or no codec exists. With no valid surface it sends message 0,
	 * waits until the surface changes or trackDecoder is cleared, and then retries with n - 1.
	 */
	public static final boolean renderFrame(VideoDecoder videoDecoder, VideoDecoder2 decoder, int n) throws DecoderAccessException, InterruptedException {

		if (n <= 0) {
			return false;

		} else {

			Surface surface;

			TextureSurface currentSurface = videoDecoder.textureSurface;

			if (currentSurface != null) {
				surface = currentSurface.getSurface();
			} else {
				surface = null;
			}

			if (surface != null && surface.isValid()) {
				if (N_2.f(decoder.surface, surface) && decoder.codec != null) {
					return true;
				} else {
					// The surface is recorded before locking, so a later call with the same
					// surface takes the fast path once a codec exists.
					decoder.surface = surface;
					Lock l = decoder.lock;
					l.lock();

					try {
						// A released decoder is left as it is, and the call still returns true.
						if (!decoder.released) {
							try {

								if (decoder.codec != null) {
									try {
										MediaCodec codec = decoder.codec;
										if (codec != null) {
											codec.setOutputSurface(surface);
										}
										// Decodes again from the current index, using 0 when the
										// index is -1, so output reaches the new surface.
										decoder.seek(Math.max(decoder.currentIndex, 0));
										return true;
									} catch (Exception exception) {
										exception.printStackTrace();
										MediaCodec codec = decoder.codec;
										if (codec != null) {
											// After a failed swap the codec is reset and then
											// rebuilt below.
											codec.reset();
										}
									}
								}

								// Also reached when no codec exists yet.
								decoder.createDecoder(false);
								return true;
							} catch (IllegalStateException illegalStateException) {
								illegalStateException.printStackTrace();
								decoder.createDecoder(false);
							}
						}
					} finally {
						l.unlock();
					}

					return true;
				}
			} else {
				videoDecoder.handler.sendEmptyMessage(0);
				LockCondition lock = videoDecoder.lockCondition;

				Lock l2 = lock.lock;
				l2.lock();

				try {
					while (true) {
						TextureSurface latest = videoDecoder.textureSurface;
						// Loops against spurious wakeups. It leaves once the surface differs from
						// the one seen, or once trackDecoder is cleared by release.
						if (!N_2.f(surface, latest != null ? latest.getSurface() : null) || videoDecoder.trackDecoder == null) {
							break;
						}
						lock.condition.await();
					}

				} finally {
					l2.unlock();
				}

				// Retries with one attempt fewer, so the recursion is at most n deep.
				return renderFrame(videoDecoder, decoder, n - 1);
			}
		}
	}

	/**
	 * Rebuilds the surface when there is none, when it is bound to another texture, or when it is
	 * invalid; otherwise the current one is kept. Both size values from the track are raised to at
	 * least 16, e.g. 0 becomes 16.
	 */
	public final void createTextureSurface(int textureHandle) {

		TextureSurface surface = this.textureSurface;
		boolean shouldCreate = surface == null
				|| surface.getTextureId() != textureHandle
				|| surface.isInvalid();
		if (shouldCreate) {
			try {
				if (surface != null) {
					surface.release();
				}
			} catch (Exception e) {
				// A failed release is only logged, so a new surface is still created.
				Log.e("CodecService-VideoDecoder", "Failed to release old texture surface", e);
			}
			try {
				this.textureSurface = new TextureSurface(
						textureHandle,
						Math.max(((Number) this.track.timeScaleLazy2.getValue()).intValue(), 16),
						Math.max(((Number) this.track.durationLazy2.getValue()).intValue(), 16)
				);
			}
			catch (Exception e){
				Log.e("CodecService-VideoDecoder", "Failed to create texture surface", e);
				Log.e("CodecService-VideoDecoder", "Failed to create texture surface");
			}
		}
	}

	/**
	 * Rebinds to a new texture handle: rebuilds the surface, sets the decoder's current index to
	 * -1 and wakes every waiter under the lock.
	 */
	public final void invalidateVideoTexture(int textureHandle) {
		Log.i("CodecService-VideoDecoder", "invalidateVideoTexture: Rebound texture with handle " + textureHandle + " on video " + this.track.trackId);
		this.textureId = textureHandle;
		this.createTextureSurface(textureHandle);
		LockCondition lock = this.lockCondition;

		Lock l = lock.lock;
		l.lock();

		try {
			VideoDecoder2 current = this.trackDecoder;
			if (current != null) {
				current.currentIndex = -1;
			}
			lock.condition.signalAll();
		} finally {
			l.unlock();
		}
	}

	public final void release() throws DecoderAccessException {

		// trackDecoder is cleared first, so a renderFrame waiting for a surface sees null after
		// the signal below and leaves its loop.
		VideoDecoder2 current = this.trackDecoder;
		this.trackDecoder = null;
		if (current != null) {
			Lock l = current.lock;
			l.lock();

			try {
				if (!current.released) {
					current.released = true;
					try {
						MediaCodec mediaCodec = current.codec;

						if (mediaCodec != null) {
							// The codec is stopped only while decoding. Errors from stop and
							// release are printed and do not end the release sequence.
							if (current.decoding) {
								try {
									current.decoding = false;
									mediaCodec.stop();
								} catch (Exception exception) {
									exception.printStackTrace();
								}
							}

							try {
								mediaCodec.release();
							} catch (Exception exception) {
								exception.printStackTrace();
							}
						}

						current.activeSource.getClass();
					} catch (IllegalStateException illegalStateException) {

						illegalStateException.printStackTrace();
						current.createDecoder(false);
					}
				}
			} finally {
				l.unlock();
			}
		}

		this.track.getClass();
		TextureSurface surface = this.textureSurface;
		if (surface != null) {
			surface.release();
		}
		// Set before the signal, so threads woken below can see that the decoder has stopped.
		this.stopped = true;
		LockCondition lock = this.lockCondition;

		Lock l2 = lock.lock;
		l2.lock();
		try {
			lock.condition.signalAll();
		} finally {
			l2.unlock();
		}
	}


}
