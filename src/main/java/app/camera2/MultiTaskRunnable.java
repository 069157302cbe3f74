/*
 * Runs one of several jobs chosen by an integer code, casting the stored target and argument to
 * the types that job needs. Codes 0 to 4 are short steps: placing a camera preview, running a
 * block and passing on its result, two delegations to helpers, and finishing an activity with an
 * export result. Any other code runs a long decode loop. The loop pushes the decoder's track
 * decoder toward a target frame index that it reads under the decoder's lock condition, renders
 * matching output buffers, and waits on the condition once it has caught up. The loop ends only
 * when the decoder's trackDecoder field becomes null, and then the decoder is released.
 */
package app.camera2;

import media.codec.VideoDecoder;
import media.codec.VideoDecoder2;
import media.codec.VideoTrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.os.Build;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import app.fonts.TypefaceLoader;
import app.gl.GLRenderThread;
import app.matrix.FloatRect;
import app.matrix.LockCondition;
import cameracontrol.CameraController;
import kotlin.jvm.internal.Intrinsics;

import messages.RangeMessages;

import app.result.ActivityResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

import ly.img.android.acs.CameraView;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.utils.V_2;
import ly.img.engine.internal.android.TextureSurface;

/**
 * The constructor sets the three final fields once, and run casts target and argument according to
 * taskType, so a mismatched pair fails with ClassCastException only when run executes.
 */
public final class MultiTaskRunnable implements Runnable {

	/**
	 * Values 0 to 4 pick a specific branch, and every other value, including negatives, falls into
	 * the video decode branch.
	 */
	public final int taskType;
	public final Object target;
	public final Object argument;

	public MultiTaskRunnable(int task, Object target, Object argument) {
		this.taskType = task;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		try {
			switch (this.taskType) {
				case 0: {
					CameraView host = (CameraView) this.target;
					CameraPreviewView preview = (CameraPreviewView) this.argument;
					Intrinsics.checkNotNullParameter(host, "this$0");
					Context context = host.getContext();
					Intrinsics.checkNotNullExpressionValue(context, "this.context");
					CameraController controller = CameraController.getInstance(context);
					Size previewSize;
					// previewSize is read under controller's monitor.
					synchronized (controller) {
						previewSize = controller.previewSize;
					}
					// Only the top of this rect is used below, to test whether shifting the
					// preview by the bar offset keeps that edge at or below zero.
					RectF previewRect = FloatRect.computeDisplayRect(previewSize.getWidth(), previewSize.getHeight(), host.getWidth(), host.getHeight());
					host.setRenderer(preview);
					// Index 0 places the preview behind the other children.
					host.addView(preview, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					View rootView = host.getRootView();
					View topView = rootView.findViewById(host.getTopBarId());
					View bottomView = rootView.findViewById(host.getBottomBarId());
					// Absent bars count as zero height. With a 121 px top bar and a 40 px bottom
					// bar, the offset is 81 / 2.0 = 40.5, shifting the preview down.
					float offset = ((topView != null ? topView.getHeight() : 0) - (bottomView != null ? bottomView.getHeight() : 0)) / 2.0F;
					// With a rect top of -30 and an offset of 40.5, the sum is 10.5, so the shift
					// is applied. With a top of -50 the sum is -9.5, so the preview stays
					// unshifted.
					if (previewRect.top + offset >= 0.0F) {
						View previewView = host.getRenderer();
						Intrinsics.checkNotNull(previewView);
						previewView.setTranslationY(offset);
					}
					return;
				}
				case 1: {
					V_2 glJob = (V_2) this.target;
					Function0 block = (Function0) this.argument;
					ReentrantLock renderLock = GLRenderThread.renderLock;
					Intrinsics.checkNotNullParameter(glJob, "$glJob");
					Intrinsics.checkNotNullParameter(block, "$block");
					// The block runs on the current thread, and its return value is handed to
					// glJob.a.
					glJob.a(block.invoke());
					return;
				}
				case 2:
					ImageSource.a((ImageSource) this.target, (V_2) this.argument);
					return;
				case 3: {
					CameraPreviewActivity activity = (CameraPreviewActivity) this.target;
					ActivityResult result = (ActivityResult) this.argument;
					Intrinsics.checkNotNullParameter(activity, "this$0");
					Intrinsics.checkNotNullParameter(result, "$result");
					((ProgressState) activity.getStateHandler().get(ProgressState.class)).notifyExportFinish();
					// ProgressState is updated before the result is set
					// and the activity finishes.
					activity.setResult(Activity.RESULT_OK, (Intent) result.data);
					// setResult comes before finish so that the caller receives RESULT_OK with the
					// result's intent.
					activity.finish();
					return;
				}
				case 4:
					AbstractToolPanel.removeDetachedView((AbstractToolPanel) this.target, (View) this.argument);
					return;
				default: {
					VideoDecoder decoder = (VideoDecoder) this.target;
					VideoTrack videoSource = (VideoTrack) this.argument;
					Intrinsics.checkNotNullParameter(decoder, "this$0");
					Intrinsics.checkNotNullParameter(videoSource, "$videoSource");
					// Renames the current thread so that its log lines and thread dumps show the
					// decode loop.
					Thread.currentThread().setName("VideoDecoder");
					Log.i("CodecService", "videoDecoderThread created");
					VideoDecoder2 trackDecoder = decoder.trackDecoder;
					// When no track decoder exists, videoSource becomes the track. If trackDecoder
					// is non-null on the re-read, that decoder is re-pointed at videoSource under
					// its lock. Otherwise a new VideoDecoder2 is built.
					if (trackDecoder == null) {
						decoder.track = videoSource;
						VideoDecoder2 existing = decoder.trackDecoder;
						if (existing != null) {
							ReentrantLock lock = existing.lock;
							lock.lock();
							try {
								if (!existing.released) {
									try {
										existing.activeSource = videoSource;
										existing.timestamps.clear();
										// Key frame count divided by the lazily computed value as
										// a double, so 30 and 60 give 0.5.
										double ratio = existing.activeSource.getKeyFrameCount() / ((Number) existing.activeSource.keyFramesLazy.getValue()).doubleValue();
										TypefaceLoader.setTimeoutSeconds(ratio);
										existing.state = videoSource.getSpec().disabled ? 3 : 2;
									} catch (IllegalStateException e) {
										e.printStackTrace();
										// A codec error while re-pointing leaves the source
										// assignment in place and rebuilds the codec with false.
										existing.createDecoder(false);
									}
								}
							} finally {
								lock.unlock();
							}
						}
						decoder.trackDecoder = existing == null ? new VideoDecoder2(videoSource) : existing;
						trackDecoder = decoder.trackDecoder;
					}
					Log.i("CodecService", "videoDecoder created");
					if (trackDecoder != null) {
						// Budget of failed rounds. It is reset to 10 after any round that reaches
						// the target or leaves state at 6.
						int retries = 10;
						while (true) {
							// The loop ends only when decoder.trackDecoder becomes null.
							VideoDecoder2 current = decoder.trackDecoder;
							if (current == null) {
								break;
							}
							// The target is copied under the condition's lock, so one round works
							// toward a single value even if another thread moves the target.
							Lock targetLock = decoder.lockCondition.lock;
							targetLock.lock();
							int targetIndex;
							try {
								targetIndex = decoder.targetIndex;
							} finally {
								targetLock.unlock();
							}
							// When this returns false, no decoding is tried this round, and the
							// round counts as failed unless state is already 6.
							boolean surfaceValid = VideoDecoder.renderFrame(decoder, current, 10);
							// true once the target frame has been decoded and no more output is pending
							boolean reached = false;
							if (surfaceValid) {
								try {
									int currentIndex = current.currentIndex;
									// Seeks when nothing has been decoded yet (-1), when decoding
									// has passed the target, when the input flag is off, or when
									// the current key frame + 1 is below the key frame before the
									// target. For example, key frame 2 against key frame 5 gives 3
									// < 5, so a seek happens.
									if (currentIndex == -1 || currentIndex > targetIndex
											|| current.source.getCurrentKeyFrame() + 1 < current.activeSource.findKeyFrameBefore(targetIndex)
											|| !current.inputEnded) {
										current.seek(targetIndex);
									}
									if (current.currentIndex >= targetIndex) {
										reached = true;
									} else {
										boolean rendered = false;
										while (!rendered) {
											if (current.released) {
												break;
											}
											// The drain loop keeps going while either flag is set
											// and stops once both are cleared.
											if (!current.inputEnded && !current.outputEnded) {
												break;
											}
											ReentrantLock codecLock = current.lock;
											codecLock.lock();
											try {
												// A release noticed after locking skips to the next
												// pass, whose released check ends the loop; finally
												// still unlocks.
												if (current.released) {
													continue;
												}
												MediaCodec codec = current.codec;
												if (codec == null) {
													break;
												}
												try {
													// Input is fed only while inputEnded is set;
													// otherwise the status is taken as 0.
													int inputStatus = current.inputEnded ? current.feedInputBuffer(codec) : 0;
													if (inputStatus == 3) {
														// Only after more than 100 consecutive status-3
														// results is the codec restarted. The first eleven
														// restarts use createDecoder(false). Later ones use
														// createDecoder(true) and reset blockedCount, unless
														// the codec name equals the literal, in which case
														// nothing is rebuilt. Each path still seeks to the
														// target and resets retryCount.
														if (current.retryCount++ >= 100) {
															Log.w("CodecService", "Video decoding stuck at " + current.activeSource.getCurrentKeyFrame() + ", this is an device vendor issue. We try to restart the decoder.");
															if (current.blockedCount++ > 10) {
																MediaCodec stuckCodec = current.codec;
																String codecName;
																if (stuckCodec == null) {
																	codecName = null;
																} else {
																	codecName = stuckCodec.getName();
																}
																if (Intrinsics.areEqual(codecName, "[MIME_TYPE_DECODER]")) {
																	Log.w("CodecService", "Video decoding stuck at " + current.activeSource.getCurrentKeyFrame() + ", this is an device vendor issue. We give up.");
																} else {
																	current.blockedCount = 0;
																	current.createDecoder(true);
																}
															} else {
																current.createDecoder(false);
															}
															StringBuilder builder = new StringBuilder().append("Old Video decoder stucked the new decoder is ");
															MediaCodec newCodec = current.codec;
															String newName;
															if (newCodec == null) {
																newName = null;
															} else {
																newName = newCodec.getName();
															}
															Log.w("CodecService", builder.append(newName).append('.').toString());
															current.seek(targetIndex);
															current.retryCount = 0;
															continue;
														}
													} else {
														// Any status other than 3 clears the counter, so
														// only an unbroken run of stalls leads to a restart.
														current.retryCount = 0;
													}
													boolean hasInput = inputStatus != 0;
													// A nonzero status keeps feeding on the next pass
													// and also forces the output side on, while 0 stops
													// feeding.
													current.inputEnded = hasInput;
													if (hasInput) {
														current.outputEnded = true;
													}
													if (!current.outputEnded) {
														break;
													}
													// Clamps the target to the last valid frame, so a
													// target of 500 with 120 frames gives 119. A result
													// of 0 or below turns off the end check.
													int lastFrame = Math.min(targetIndex, current.activeSource.getKeyFrameCount() - 1);
													// A timeout of 0 makes this a non-blocking poll, and
													// negative results are status codes rather than
													// buffer indexes.
													int outputIndex = codec.dequeueOutputBuffer(current.bufferInfo, 0L);
													boolean moreOutput;
													if (outputIndex < 0) {
														// Every negative index counts as more output still
														// pending.
														if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
															current.format = codec.getOutputFormat();
														}
														moreOutput = true;
													} else {
														LongSparseArray frames = (LongSparseArray) current.activeSource.durationLazy.getValue();
														// Maps the buffer's presentation time to a frame
														// index. A timestamp missing from the map makes the
														// null checks below throw.
														Integer frame = (Integer) frames.get(current.bufferInfo.presentationTimeUs);
														boolean afterStart;
														if (targetIndex >= 0) {
															Intrinsics.checkNotNullExpressionValue(frame, "frame");
															// With target 40, frame 38 is not rendered, but it
															// still updates currentIndex and its buffer is
															// released.
															afterStart = frame >= targetIndex;
														} else {
															afterStart = true;
														}
														boolean beforeEnd;
														if (lastFrame > 0) {
															Intrinsics.checkNotNullExpressionValue(frame, "frame");
															beforeEnd = frame <= lastFrame;
														} else {
															beforeEnd = true;
														}
														// Renders only non-empty buffers whose frame lies in
														// [targetIndex, lastFrame].
														boolean render = current.bufferInfo.size != 0 && afterStart && beforeEnd;
														// BUFFER_FLAG_PARTIAL_FRAME is available from API 26
														boolean partialFrame = Build.VERSION.SDK_INT >= 26 && (current.bufferInfo.flags & MediaCodec.BUFFER_FLAG_PARTIAL_FRAME) != 0;
														Intrinsics.checkNotNullExpressionValue(frame, "frame");
														current.currentIndex = frame;
														// Releasing with render true sends the buffer to the
														// output surface; with false it is discarded.
														codec.releaseOutputBuffer(outputIndex, render);
														current.state = 6;
														// Only complete frames are reported to frameHandler,
														// and reporting one ends the drain loop after this
														// pass.
														if (render && !partialFrame) {
															int frameIndex = frame.intValue();
															rendered = true;
															decoder.frameHandler.sendEmptyMessage(frameIndex);
														}
														// Output stops at end of stream or once a frame
														// passes lastFrame.
														moreOutput = (current.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0 && beforeEnd;
													}
													current.outputEnded = moreOutput;
													// Keeps draining while nothing has rendered and
													// output remains. After a render with output
													// remaining the round counts as reached, and
													// otherwise it ends unreached.
													if (!rendered && moreOutput) {
														continue;
													}
													if (moreOutput) {
														reached = true;
													}
													break;
												} catch (IllegalStateException e) {
													e.printStackTrace();
													current.createDecoder(false);
													// Clearing both flags after rebuilding makes the
													// next drain pass exit at the flag check.
													current.inputEnded = false;
													current.outputEnded = false;
												}
											} finally {
												codecLock.unlock();
											}
										}
									}
								} catch (Exception e) {
									// a failed decoding step counts against the retries below
								}
							}
							// A round fails when it is not reached and state is not 6. Counting
							// down from 10, the eleventh straight failure finds attempts at 0, and
							// because retries is then negative, every later failure takes this
							// path until a success resets it.
							if (!reached && current.state != 6) {
								int attempts = retries;
								retries = attempts - 1;
								if (attempts <= 0) {
									// frameHandler still receives the target index before the loop
									// blocks.
									decoder.frameHandler.sendEmptyMessage(targetIndex);
									LockCondition lockCondition = decoder.lockCondition;
									Lock waitLock = lockCondition.lock;
									waitLock.lock();
									try {
										if (decoder.trackDecoder != null) {
											// Waits only while a track decoder remains, so
											// clearing trackDecoder and signaling lets the loop
											// exit. An InterruptedException propagates through
											// sneakyThrow.
											lockCondition.condition.await();
										}
									} finally {
										waitLock.unlock();
									}
									if (!surfaceValid) {
										StringBuilder builder = new StringBuilder("Surface ");
										TextureSurface surface = decoder.textureSurface;
										String message = builder.append(surface == null ? null : Integer.valueOf(surface.getTextureId()))
												.append(" is invalid and recreation does not work, we give up.")
												.toString();
										if (message != null) {
											Log.e("CodecService-VideoDecoder", message);
										}
									} else {
										String message = "VideoDecoder crashed multiple times. We give up with status "
												+ RangeMessages.describe(current.state) + ".";
										if (message != null) {
											Log.e("CodecService-VideoDecoder", message);
										}
									}
								}
							} else {
								retries = 10;
							}
							LockCondition lockCondition = decoder.lockCondition;
							Lock waitLock = lockCondition.lock;
							waitLock.lock();
							try {
								// Compares against the live target, not the snapshot. If the
								// target moved during the round, the loop runs again at once;
								// otherwise await releases the lock until it is signaled.
								if (current.currentIndex == decoder.targetIndex && decoder.trackDecoder != null) {
									lockCondition.condition.await();
								}
							} finally {
								waitLock.unlock();
							}
						}
					}
					Log.i("CodecService", "videoDecoder released");
					// Reached only after trackDecoder has been cleared, or straight away when no
					// track decoder could be obtained.
					decoder.release();
					return;
				}
			}
		} catch (Throwable thrown) {
			// sneakyThrow never returns, so this throw only ends the method and never sees a
			// value.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (such as InterruptedException from await) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because T is erased, the cast does nothing at run time, and the original throwable
		// propagates unchanged whether it is checked or not.
		throw (T) thrown;
	}
}
