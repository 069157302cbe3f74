/*
 * Packs many unrelated one-argument callbacks into one class: the constructor's kind picks the
 * branch of invoke, and target is cast to whatever type that branch needs. Branches return Unit, a
 * Boolean or a String depending on kind. Failure kinds go through onFailure, the two settings
 * kinds go through openAppSettings, and kind 21 plus every unlisted kind go through
 * invoke(Message). The largest path, kind 21, decodes video frames onto the decoder's surface,
 * then publishes the result fields before signalling frameSignal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.adapters

import android.content.Intent
import android.media.AudioTrack
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.CancellationTokenSource
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.ui.activity.EditorActivity
import app.functions.ActionHandler
import app.util2.CoreUtils
import app.video.texture.VideoTextureDecoder
import app.imaging.Filter
import app.imaging.Item
import app.imaging.ResultSink
import app.activity.ReleaseTask
import app.obvilix.fonts.WordJoiner
import app.lazy.ActionFunction
import app.swipe.ActivityHolder
import app.swipe.ViewState
import app.tasks.ProgressTask
import app.progress.ProgressNotifier
import geometry.Dimensions
import app.units.Density
import app.collections.CollectionUtils
import app.collections.CollectionWrapper
import app.collections.MapWrapper
import app.semantics.FakeNodeOwner
import app.semantics.SemanticsProperties2
import app.semantics.SemanticsPropertyReceiver
import app.semantics.value
import app.fonts.FontFamilyResolver
import app.fonts.FontRequest
import app.fonts.FontSetting
import app.fonts.key
import app.fonts.resolve
import app.fonts.tag
import app.fonts.value
import app.text.StringUtils
import app.channels.ChannelSink
import app.channels.Emitter
import app.channels.emit
import app.futures.CancellableFuture
import app.disposables.Disposable
import app.nodes.NodeOwner
import app.nodes.setDensity
import app.ui.compose.DisposableEffectScope
import app.files.FileLoadTask
import app.files.LoadError
import app.downloads.Downloader
import app.audio.AudioPlayer
import app.checks.TypeChecks

/**
 * A target whose type does not match the cast for its kind fails with ClassCastException at call
 * time, not at construction.
 */
class FunctionAdapter(val target: Any?, val kind: Int) : Lambda<Any?>(1), ActionHandler {

    /**
     * Dispatches on kind; kinds 14, 17, 27 and any other unlisted value fall to the else branch
     * and are handled like kind 21 through invoke(Message).
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p0 as StateRecord
                val owner = this.target as StateOwner
                // Observation only starts when the state's own entries contain the state itself;
                // otherwise this branch does nothing and returns Unit.
                if (state.entries.contains(state)) {
                    val snapshotObserver = owner.host.snapshotObserver
                    val action = ActionFunction(12, state, owner)
                    snapshotObserver.observe(state, owner.updateCallback, action)
                }
                Unit
            }
            1 -> {
                p0 as DisposableEffectScope
                val effectState = this.target as EffectState
                // The scope argument is only checked by the cast; the result is a new ReleaseTask
                // built from the target's EffectState.
                ReleaseTask(effectState, 9)
            }
            2 -> {
                val emitter: Emitter = this.target as ChannelSink
                val unit = Unit
                // The same Unit that is sent to the channel is also returned to the caller.
                emitter.emit(unit)
                unit
            }
            3 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsProperties2.assign(receiver, (this.target as FakeNodeOwner).value)
                Unit
            }
            4 -> {
                val request = p0 as FontRequest
                val resolver = this.target as FontFamilyResolver
                val fontStyle = request.fontStyle
                val fontSynthesis = request.fontSynthesis
                val key = request.key
                val fontWeight = request.fontWeight
                // Resolves a copy of the request whose first constructor argument is cleared to
                // null, keeping weight, style, synthesis and key, and returns the resolved value.
                resolver.resolve(FontRequest(null, fontWeight, fontStyle, fontSynthesis, key)).value
            }
            5 -> {
                val setting = p0 as FontSetting
                "'${setting.tag()}' ${setting.value()}"
            }
            6 -> {
                val density = p0 as Density
                (this.target as NodeOwner).setDensity(density)
                Unit
            }
            7, 8, 10, 19, 20 -> {
                // All five failure kinds share onFailure; kind 20 reaches its else branch and
                // cancels a CancellationTokenSource.
                onFailure(p0 as Throwable?)
                Unit
            }
            9 -> {
                p0 as Item
                val filter = this.target as Filter?
                filter == null
            }
            11 -> {
                p0 as IOException?
                (this.target as Downloader).failed = true
                Unit
            }
            12 -> {
                val state = p0 as ViewState
                val holder = this.target as ActivityHolder
                // The holder's activity must be set, or the !! throws NullPointerException before
                // bind runs.
                state.bind(holder.activity!!)
                Unit
            }
            13 -> {
                val progress = (p0 as Number).toDouble()
                val notifier = this.target as ProgressNotifier
                (notifier.handler as Handler).post(ProgressTask(notifier, progress))
                Unit
            }
            15 -> {
                // Printing the collection itself as a placeholder stops toString from recursing
                // forever when a collection contains itself.
                if (p0 === this.target as CollectionWrapper?) "(this Collection)" else p0.toString()
            }
            16 -> {
                val entry = p0 as Map.Entry<*, *>
                val wrapper = this.target as MapWrapper
                StringBuilder().apply {
                    val k = entry.key
                    // Keys and values are each checked against the map, so an entry holding the
                    // map on both sides prints (this Map)=(this Map).
                    append(if (k === wrapper) "(this Map)" else k.toString())
                    append('=')
                    val v = entry.value
                    append(if (v === wrapper) "(this Map)" else v.toString())
                }.toString()
            }
            18 -> {
                val range = p0 as IntRange
                // Returns the part of the target text covered by the given range.
                StringUtils.substring(this.target as CharSequence, range)
            }
            21 -> invoke(p0 as Message)
            22 -> {
                val loop = p0 as ly.img.android.pesdk.utils.K_2
                val player = this.target as AudioPlayer
                // Keeps running while the loop's flag a is set and at least one source is
                // registered; when the track is not playing the loop polls without writing.
                while (loop.a && player.sources.size > 0) {
                    if (player.audioTrack.playState == AudioTrack.PLAYSTATE_PLAYING) {
                        // Buffers hold half as many shorts as bufferSize, so a bufferSize of 4096
                        // gives 2048 samples per write.
                        val bufferLengthSamples = player.bufferSize / 2
                        val outBuffer = ShortArray(bufferLengthSamples)
                        val tempBuffer = ShortArray(bufferLengthSamples)
                        // The read lock is held while the sources are iterated and released in
                        // finally even when iteration throws.
                        val readLock = player.lock.readLock()
                        readLock.lock()
                        try {
                            val iterator = player.sources.iterator()
                            if (iterator.hasNext()) {
                                TypeChecks.fail(iterator.next())
                                throw NullPointerException()
                            }
                        } finally {
                            readLock.unlock()
                        }
                        // Writes a whole buffer of bufferLengthSamples samples from the start of
                        // outBuffer to the audio track.
                        player.audioTrack.write(outBuffer, 0, bufferLengthSamples)
                    }
                }
                Unit
            }
            23 -> {
                val dim = p0 as Dimensions
                val layer = this.target as ly.img.android.pesdk.backend.layer.TextLayerRenderer
                // Layout is requested when the layer already needs it; otherwise the answer
                // depends only on whether the dimensions are empty.
                if (layer.needsLayout) true else dim.isEmpty()
            }
            24 -> {
                (p0 as Number).toInt()
                // The number argument is only cast; the result joins the target list's items with
                // newlines through WordJoiner.instance.
                CollectionUtils.join(this.target as ArrayList<*>, "\n", null, null, WordJoiner.instance, 30)
            }
            25, 26 -> {
                // Kind 25 opens settings from the camera activity and kind 26 from the editor
                // activity.
                openAppSettings(p0 as Boolean)
                Unit
            }
            28 -> {
                val view = p0 as View
                view.isFocusable = false
                // The view never takes focus, and it is enabled exactly when the option item is
                // selected.
                view.isEnabled = (this.target as ly.img.android.pesdk.ui.panels.item.OptionItem2).selected
                Unit
            }
            else -> invoke(p0 as Message)
        }
    }

    /**
     * Each kind releases a different target; kind 20 and any other kind not listed fall to the
     * CancellationTokenSource branch.
     */
    fun onFailure(throwable: Throwable?) {
        when (kind) {
            7 -> {
                val future = target as CancellableFuture
                // Passing false cancels the future without asking to interrupt a running task.
                future.cancel(false)
            }
            8 -> {
                val fileLoadTask = target as FileLoadTask
                // A LoadError is stored only for a non-null throwable, but the file is dropped
                // from activeFiles in both cases.
                if (throwable != null) {
                    val errorWrapper = LoadError(throwable)
                    fileLoadTask.state.update(errorWrapper)
                }
                // The shared lock guards activeFiles, which is a static collection keyed by
                // absolute path and shared by all FileLoadTask instances.
                synchronized(FileLoadTask.lock) {
                    FileLoadTask.activeFiles.remove(fileLoadTask.file().absolutePath)
                }
            }
            10 -> {
                val resultSink = target as ResultSink
                // Completes the sink with null, so waiters are released without a result.
                resultSink.complete(null)
            }
            19 -> {
                val disposable = target as Disposable
                disposable.dispose()
            }
            else -> {
                (target as CancellationTokenSource).cancel()
            }
        }
    }

    /**
     * Does nothing when isRequired is false; otherwise opens the system app-details screen for
     * this app's own package.
     */
    fun openAppSettings(isRequired: Boolean) {
        if (isRequired) {
            if (kind == 25) {
                val activity = target as CameraPreviewActivity
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    // Uri.fromParts builds a package:<name> URI, which the app-details settings
                    // action needs to pick the app.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
            } else {
                val activity = target as EditorActivity
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * The message is never read, and the method always returns false, so kind 21 makes
     * invoke(Any?) return false too.
     */
    fun invoke(msg: Message): Boolean {
        if (kind == 21) {
            val decoder = target as VideoTextureDecoder

            val nativeDecoder = decoder.nativeDecoder
            // With no native decoder the whole decode step is skipped and no ready or position
            // fields change.
            if (nativeDecoder != null) {
                // Busy-wait until the surface is valid, unless playback stopped or there is nothing to show
                var surface = decoder.surface
                while (surface == null || !surface.isValid) {
                    if (!decoder.playing || decoder.textureHandle == 0 || decoder.videoSource == null) {
                        break
                    }
                    surface = decoder.surface
                }
                // The surface is applied even when the wait above ended early, so the native
                // decoder may receive a null or invalid surface.
                nativeDecoder.setSurface(decoder.surface)

                // Holding decodeLock from reading requestedTime to setting frameSignal keeps the
                // requested time and the published frame fields paired for other holders of this
                // lock.
                decoder.decodeLock.withLock {
                    val time = decoder.requestedTime
                    // A requested time below -1 skips decoding entirely; -1 and above run the
                    // decode.
                    if (time >= -1L) {
                        // The source identity is recorded here and compared again after decoding,
                        // to detect the source being swapped while decoding ran.
                        decoder.sourceHash = System.identityHashCode(nativeDecoder.source)
                        // Nanoseconds become microseconds, so a request of 2,000,000,000 ns
                        // becomes 2,000,000 us.
                        val microsTime = CoreUtils.convertTime(time, TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS)
                        // The fetch offset shifts the target and the result is clamped at zero: an
                        // offset of -40,000 us with a time of 20,000 us gives -20,000, clamped to
                        // 0.
                        val nextLimit = max(nativeDecoder.frameFetchOffsetInMicro + microsTime, 0L)

                        val syncedLimit = max(nextLimit + 1L, 0L)
                        val lastOutput = nativeDecoder.lastPresentationTimeInUs
                        // higher returns the smallest recorded output time strictly above
                        // nextLimit + 1, or null when none is larger.
                        val seekUntil = nativeDecoder.seekTimingsInUs.higher(syncedLimit)
                        var frameReady = false
                        // When that next recorded time equals the last frame output, the frame
                        // already on the surface is reused and no decoding runs.
                        if (seekUntil != null && seekUntil == lastOutput) {
                            frameReady = true
                        } else {
                            // Seeks only when the last output is past the target or more than one
                            // second behind it: a target of 5,000,000 us with last output
                            // 3,500,000 us seeks, while 4,500,000 us just decodes forward.
                            if (lastOutput > nextLimit || nextLimit - lastOutput > 1_000_000L) {
                                Log.v(
                                    nativeDecoder.javaClass.simpleName,
                                    "autoSeek $lastOutput > $microsTime with diff ${lastOutput - microsTime}us"
                                )
                                nativeDecoder.seekTo(microsTime)
                            }
                            var restarted = false
                            var frameRendered = false
                            // Loops until a frame is rendered, the decoder is released, or input
                            // runs out; each pass holds releaseLock so release cannot happen
                            // mid-step.
                            while (true) {
                                if (frameRendered || nativeDecoder.isReleased || !nativeDecoder.inputAvailable) {
                                    break
                                }
                                val releaseLock = nativeDecoder.releaseLock
                                releaseLock.lock()
                                try {
                                    if (nativeDecoder.isReleased) {
                                        // Continue still unlocks in finally, and the loop
                                        // condition then sees isReleased and exits.
                                        continue
                                    }
                                    try {
                                        // Without a media decoder the loop ends with frameReady
                                        // still false.
                                        val mediaDecoder = nativeDecoder.mediaDecoder ?: break
                                        val queueInput = nativeDecoder.queueInput(mediaDecoder)
                                        // Any result other than 3 resets the time-out counter, so
                                        // only consecutive time-outs count toward a restart.
                                        if (queueInput != 3) {
                                            nativeDecoder.timeOutRetries = 0
                                        } else {
                                            // After too many time-outs restart the decoder once, then give up
                                            val timeOutRetries = nativeDecoder.timeOutRetries
                                            nativeDecoder.timeOutRetries = timeOutRetries + 1
                                            // The check uses the value before incrementing: the
                                            // restart happens when the counter was 100, leaving it
                                            // at 101, so the next time-out gives up unless a
                                            // different result reset the counter first.
                                            if (timeOutRetries >= 100) {
                                                if (!restarted) {
                                                    Log.e(
                                                        nativeDecoder.javaClass.simpleName,
                                                        "Video decoding stuck at ${nativeDecoder.extractor.sampleTime}us, this is an device vendor issue. We try to restart the decoder."
                                                    )
                                                    nativeDecoder.initDecoder()
                                                    // After restarting, the extractor is repositioned at
                                                    // nextLimit so decoding resumes near the requested
                                                    // frame.
                                                    nativeDecoder.extractor.seekTo(nextLimit, 0)
                                                    restarted = true
                                                } else {
                                                    Log.e(
                                                        nativeDecoder.javaClass.simpleName,
                                                        "Video still stuck and restart does not work. This is a device vendor issue or an issue with the video format."
                                                    )
                                                    nativeDecoder.inputAvailable = false
                                                    nativeDecoder.outputAvailable = false
                                                    break
                                                }
                                            }
                                        }
                                        // A queueInput result of 0 marks input as exhausted, which
                                        // ends the loop at its next check.
                                        nativeDecoder.inputAvailable = queueInput != 0
                                        if (!nativeDecoder.outputAvailable) {
                                            break
                                        }
                                        val durationInUs = nativeDecoder.currentFormat.durationInUs
                                        val endLimit = min(-1L, durationInUs)
                                        // Waits up to 1000 microseconds for an output buffer;
                                        // negative indices other than a format change just leave
                                        // outputAvailable true and the loop runs again.
                                        val bufferIndex = mediaDecoder.dequeueOutputBuffer(nativeDecoder.bufferInfo, 1000L)
                                        var hasMoreOutput = true
                                        if (bufferIndex >= 0) {
                                            // Frames before the target are decoded but released
                                            // without rendering, which lets decoding run forward
                                            // from an earlier position up to the requested time.
                                            val afterStart = nextLimit < 0L ||
                                                nativeDecoder.bufferInfo.presentationTimeUs >= nextLimit
                                            val beforeEnd = endLimit <= 0L ||
                                                nativeDecoder.bufferInfo.presentationTimeUs <= endLimit
                                            // Empty buffers are never rendered, whatever their
                                            // timestamp.
                                            val render = nativeDecoder.bufferInfo.size != 0 && afterStart && beforeEnd
                                            // Partial frames are released but not counted as a rendered frame
                                            val partialFrame = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                                                (nativeDecoder.bufferInfo.flags and MediaCodec.BUFFER_FLAG_PARTIAL_FRAME) != 0
                                            // Every dequeued timestamp is recorded, rendered or
                                            // not, and these are the times the reuse check above
                                            // searches.
                                            nativeDecoder.seekTimingsInUs.add(nativeDecoder.bufferInfo.presentationTimeUs)
                                            // Passing true sends the buffer to the surface;
                                            // passing false only returns it to the codec.
                                            mediaDecoder.releaseOutputBuffer(bufferIndex, render)
                                            if (render && !partialFrame) {
                                                frameRendered = true
                                                // The rendered frame's time is stored back in
                                                // nanoseconds, the unit requestedTime uses.
                                                decoder.lastPresentedTime = CoreUtils.convertTime(
                                                    nativeDecoder.bufferInfo.presentationTimeUs,
                                                    TimeUnit.MICROSECONDS,
                                                    TimeUnit.NANOSECONDS
                                                )
                                            }
                                            nativeDecoder.lastPresentationTimeInUs = nativeDecoder.bufferInfo.presentationTimeUs
                                            // The end-of-stream flag stops further output.
                                            if ((nativeDecoder.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || !beforeEnd) {
                                                hasMoreOutput = false
                                            }
                                        } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                            val outputFormat = mediaDecoder.outputFormat
                                            // A format change is parsed again with the extractor's
                                            // current track index, and the new width and height
                                            // reach setSize after the loop.
                                            nativeDecoder.currentFormat = VideoSource.parseFormatInfo(
                                                outputFormat,
                                                nativeDecoder.extractor.sampleTrackIndex
                                            )
                                        }
                                        nativeDecoder.outputAvailable = hasMoreOutput
                                        if (frameRendered || !nativeDecoder.outputAvailable) {
                                            // frameReady follows outputAvailable, so a frame
                                            // rendered on the end-of-stream buffer still leaves
                                            // frameReady false.
                                            frameReady = nativeDecoder.outputAvailable
                                            break
                                        }
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                        // A codec state error re-creates the decoder and clears
                                        // inputAvailable, which ends the loop on its next check.
                                        nativeDecoder.initDecoder()
                                        nativeDecoder.inputAvailable = false
                                    }
                                } finally {
                                    releaseLock.unlock()
                                }
                            }
                        }
                        // These fields are set before frameSignal fires, so anything woken by the
                        // signal sees the new size, counter and flags.
                        decoder.frameReady = frameReady
                        val currentDecoder = decoder.nativeDecoder
                        if (currentDecoder != null) {
                            decoder.setSize(currentDecoder.getFormat().width, currentDecoder.getFormat().height)
                        }
                        decoder.frameAvailable.set(true)
                        decoder.frameCounter++
                        decoder.updated.set(true)

                        // The requested time is stored as the last position only when a frame is
                        // ready and the source has not changed since decoding began.
                        if (decoder.frameReady && decoder.sourceHash == System.identityHashCode(
                                nativeDecoder.source
                            )
                        ) {
                            decoder.lastPosition = time
                        } else {
                            // Otherwise -2 and a zero hash mark that no position matches the
                            // current source.
                            decoder.lastPosition = -2
                            decoder.sourceHash = 0
                        }

                        // The decoder is marked ready only while its video source is still the one
                        // the native decoder reads.
                        if (decoder.videoSource.equals(nativeDecoder.source)) {
                            decoder.ready = true
                        }

                        decoder.lastDecodedTime = decoder.lastPresentedTime
                        decoder.frameSignal.trigger(true)
                    }
                }
            }
        } else {
            (target as ly.img.android.pesdk.utils.B_2).apply {
                // For every kind other than 21, the target's a(-1L) is called only when its X is
                // not already -1.
                if (X != -1L) {
                    a(-1L)
                }
            }
        }

        return false
    }
}
