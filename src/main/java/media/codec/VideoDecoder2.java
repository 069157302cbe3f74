/*
 * Manages one video decoder that renders a track's chunks onto a Surface. createDecoder picks a
 * codec name through MediaCodecList, then BlockKindRegistry, then a MIME alias, and finally a
 * plain by-type decoder. It retries, adding failing names to blockedDecoders, until a codec
 * starts, the by-type attempt fails, or the surface becomes unusable. feedInputBuffer moves chunks
 * from AVContainerAPI into the codec with per-frame timestamps, and seek moves the track to a key
 * frame and flushes the codec. The fair lock guards codec reuse in createDecoder and all of seek,
 * and replaceCodec releases any codec being swapped out.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import kotlin.collections.CollectionsKt;
import lookup.BlockKindRegistry;
import kotlin.collections.MapsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;

import ly.img.engine.internal.android.codec.AVContainerAPI;

public final class VideoDecoder2 {

    /**
     * Maps lowercased MIME types to a type whose decoders are tried when nothing is found for the
     * original type, so Dolby Vision falls back to HEVC.
     */
    public static final Map codecAliases = MapsKt.mapOf(
            new Pair<>("video/dolby-vision", MediaFormat.MIMETYPE_VIDEO_HEVC)
    );

    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public final ReentrantLock lock = new ReentrantLock(true);
    public final VideoTrack source;
    /**
     * Codec names excluded from later lookups. Once the list is non-empty, MediaCodecList is no
     * longer consulted and only BlockKindRegistry searches, skipping these names.
     */
    public final ArrayList blockedDecoders;

    public int blockedCount;
    public int currentIndex;

    public final TreeSet timestamps;

    public VideoTrack activeSource;
    public int state;

    public int retryCount;

    public boolean inputEnded = true;
    public boolean outputEnded = true;
    public boolean decoding;
    public volatile MediaCodec codec;

    public Surface surface;
    public boolean released;
    public MediaFormat format;

    public VideoDecoder2(VideoTrack source) {
        // state starts at 3 for a disabled spec and 2 otherwise; createDecoder later sets 4 on
        // success and 5 when it gives up.
        this.state = (source.getSpec().disabled ? 3 : 2);

        this.source = source;
        this.currentIndex = -1;
        this.blockedDecoders = new ArrayList();

        TreeSet set = new TreeSet();
        set.add(0L);

        this.timestamps = set;
        this.activeSource = source;
        this.format = source.getMediaFormat();
    }

    /**
     * Returns quietly when released, or when the surface is missing or invalid at the start of an
     * attempt; only a loop that ends by break resets currentIndex and the end flags. Throws
     * DecoderAccessException when no MediaFormat is known. With blockOld the current codec's name
     * is blocked once, so the search moves on to another decoder.
     */
    public final void createDecoder(boolean blockOld) throws DecoderAccessException {
        if (this.released) return;
        this.retryCount = 0;

        MediaFormat format = this.format;
        if (format == null) {
            VideoTrack video = this.activeSource;
            throw new DecoderAccessException("Not a valid video source: " + video.trackId + ", format: " + video.getMediaFormat());
        }

        if (blockOld) {
            MediaCodec oldDecoder = this.codec;
            String oldName = oldDecoder != null ? oldDecoder.getName() : null;
            if (oldName != null && !blockedDecoders.contains(oldName)) {
                blockedDecoders.add(oldName);
            }
        }

        boolean usedLowLatency = false;
        String name = null;
        while (true) {
            Surface surface = this.surface;
            if (surface == null || !surface.isValid()) return;

            try {
                // The low-latency flag alternates between attempts; a decoder is blocked only after a failure without it.
                if (!usedLowLatency && name != null) {
                    // Trace on Android 11 or later: attempt 1 uses name X with low-latency. If it
                    // fails, attempt 2 runs without the flag, keeping X when blocked names exist
                    // or looking it up again otherwise. If that fails too, attempt 3 blocks X and
                    // searches again with low-latency. Below Android 11, each failed name is
                    // blocked on the next pass.
                    blockedDecoders.add(name);
                    name = null;
                }

                // setFeatureEnabled and removeFeature exist only from API 30, so the low-latency
                // variant is tried only there.
                if (!usedLowLatency && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    format.setInteger("low-latency", 1);
                    format.setFeatureEnabled("low-latency", true);
                    usedLowLatency = true;
                } else {
                    if (usedLowLatency) {
                        format.removeKey("low-latency");
                        format.removeFeature("low-latency");
                    }
                    usedLowLatency = false;
                }

                if (blockedDecoders.isEmpty()) {
                    try {
                        MediaCodecList mediaCodecList = LazyCodecs.getInstance();
                        name = mediaCodecList.findDecoderForFormat(format);
                    } catch (Exception exc) {
                        Log.w("CodecService-VideoDecoder", "No decoder offically match " + format + ", let's try to find by specs.", exc);
                        name = null;
                    }
                }

                VideoTrack video = this.activeSource;

                if (name == null) {
                    name = BlockKindRegistry.findDecoderName(video.getSpec().mimeType, video.getHeight(), video.getWidth(), video.getFrameRate(), blockedDecoders);
                }

                if (name == null) {
                    Map map = codecAliases;
                    String mimeType = this.activeSource.getSpec().mimeType;
                    Locale locale = Locale.ENGLISH;
                    // Locale.ENGLISH keeps the lowercasing independent of the device language.
                    String lowCase = mimeType.toLowerCase(locale);
                    String alias = (String) map.get(lowCase);
                    if (alias != null) {
                        name = BlockKindRegistry.findDecoderName(alias, this.activeSource.getHeight(), this.activeSource.getWidth(), this.activeSource.getFrameRate(), blockedDecoders);
                    }
                }

                MediaCodec it;
                if (name != null) {
                    // A codec is reused only when it has the same name: it is stopped if running
                    // and reset so it can be configured again. Any failure there falls back to
                    // creating a new codec.
                    ReentrantLock lock = this.lock;
                    lock.lock();
                    try {
                        if (!this.released) {
                            try {
                                it = this.codec;
                                if (it != null && Objects.equals(it.getName(), name)) {
                                    if (this.decoding) {
                                        this.decoding = false;
                                        it.stop();
                                    }
                                    it.reset();
                                } else {
                                    it = null;
                                }
                            } catch (Exception exc) {
                                Log.i("CodecService-VideoDecoder", "Error while try to reusing decoder: " + name, exc);
                                it = null;
                            }
                        } else {
                            // If the decoder was released while this thread waited for the lock,
                            // it gives up without creating a codec.
                            return;
                        }
                    } finally {
                        lock.unlock();
                    }

                    if (it == null) {
                        it = MediaCodec.createByCodecName(name);
                    }
                } else {
                    // This marker name makes a failure below final instead of retried.
                    name = "[MIME_TYPE_DECODER]";
                    it = MediaCodec.createDecoderByType(this.activeSource.getSpec().mimeType);
                }

                // Releases the previous codec unless it is the one being reused.
                replaceCodec(it);

                MediaCodec codec = this.codec;
                if (codec == null) break;

                // decoding is set before configure and start, so a later reuse or finalize stops
                // this codec even if either call throws.
                this.decoding = true;
                codec.configure(this.activeSource.getMediaFormat(), this.surface, null, 0);
                codec.start();
                Log.i("VideoDecoder", "Decoder created: " + name);
                this.state = 4;
                break;
            } catch (IllegalArgumentException e) {
                if (Objects.equals(name, "[MIME_TYPE_DECODER]")) {
                    state = 5;
                    Log.i("CodecService-VideoDecoder", "No Decoder resource found, the device does't fit the minimum requirements for this video format. We give up! MimeType: " + this.activeSource.getSpec().mimeType + ", Format: " + format, e);
                    replaceCodec(null);
                    break;
                }
            } catch (Exception e) {
                if (Objects.equals(name, "[MIME_TYPE_DECODER]")) {
                    Log.w("CodecService-VideoDecoder", "Fatal Error while creating decoder. We give up! :-(", e);
                    state = 5;
                    replaceCodec(null);
                    break;
                }

                Log.w("CodecService-VideoDecoder", "Decoder refuses video format: " + name + " format: " + format, e);
            }
        }
        if (this.blockedDecoders.size() > 0) {
            Log.i("CodecService-VideoDecoder", "Some decoder resources are blocked by the device or another Application."
                    + "The decoding is maybe slow, this can be a limitation of cheap devices, an issue with input video format, or an issue with another Application."
                    + "Sorry, but there is nothing IMG.LY can do against it."
                    + "\nBlocked decoders are: [\n"
                    + CollectionsKt.joinToString(blockedDecoders, ",\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) CodecConfigAction.Companion.getIDENTITY())
                    + "\n]\nThe video format is: " + format
            );
        } else {
            Log.i("CodecService-VideoDecoder", "Decoder resource found: " + name + ", format: " + format);
        }
        // Reached only when the loop ends by break, which includes the give-up cases that set
        // state 5.
        this.currentIndex = -1;
        this.inputEnded = true;
        this.outputEnded = true;
    }

    /**
     * Returns 1 after queuing a chunk and advancing trackState, and 0 once the empty end-of-stream
     * chunk is queued. Returns 3 when no buffer is free within 1000 µs or the buffer is null, and
     * 2 for any other negative index.
     */
    public final int feedInputBuffer(MediaCodec decoder) {
        int inputBufferId = decoder.dequeueInputBuffer(1_000L);
        boolean isEnd;
        int result;
        if (inputBufferId >= 0) {
            VideoTrack track = activeSource;
            ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferId);

            if (inputBuffer == null) return 3;

            // Advance until the current position reaches the one stored by seek().
            while (track.getCurrentKeyFrame() < track.currentKeyFrameIndex && track.trackState < track.getKeyFrameCount()) {
                track.trackState++;
            }
            // The skip loop is bounded by the key-frame count, and the chunk is then read at the
            // resulting trackState.
            int chunkSize = AVContainerAPI.INSTANCE.getEncodedVideoChunk(track.trackId, track.trackState, inputBuffer);

            isEnd = chunkSize == 0;

            int endOfStream = isEnd ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
            long[] frameTimes = (long[]) activeSource.timeScaleLazy.getValue();
            int index = activeSource.trackState;
            // Timestamps come from the track's per-frame array; an index outside it, such as 3 for
            // a 3-entry array, gives 0.
            long presentationTimeUs = index >= 0 && index <= frameTimes.length - 1 ? frameTimes[index] : 0L;
            decoder.queueInputBuffer(
                    inputBufferId, 0, chunkSize,
                    presentationTimeUs, endOfStream);

            if (isEnd) {
                result = 0;
            } else {
                activeSource.trackState++;
                result = 1;
            }
        } else if (inputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
            result = 3;
        } else {
            result = 2;
        }
        return result;
    }

    /**
     * Does nothing once released. Otherwise it moves trackState to findKeyFrameBefore(time) and
     * records the current key frame as the target that feedInputBuffer skips forward to.
     */
    public final void seek(int time) throws DecoderAccessException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (!released) {
                try {
                    VideoTrack track = this.activeSource;
                    track.trackState = track.findKeyFrameBefore(time);

                    track.currentKeyFrameIndex = track.getCurrentKeyFrame();
                    activeSource.getCurrentKeyFrame();

                    try {
                        // Other flush failures are only printed; the position reset below still happens.
                        if (this.decoding) {
                            MediaCodec decoder = this.codec;
                            if (decoder != null) {
                                // Flushing drops the codec's queued buffers so decoding restarts
                                // at the new position; this is only done while decoding is set.
                                decoder.flush();
                            }
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException reaches the outer handler, which rebuilds the
                        // decoder without blocking its name. The lock is reentrant, so
                        // createDecoder can take it again.
                        throw e;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    this.currentIndex = -1;
                    this.inputEnded = true;
                    this.outputEnded = true;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    this.createDecoder(false);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Releases the current codec before storing the new one whenever the two differ; passing null
     * releases the codec and clears it.
     */
    public final void replaceCodec(MediaCodec it) {
        if (!Objects.equals(codec, it)) {
            MediaCodec codec = this.codec;
            if (codec != null) {
                codec.release();
            }
            this.codec = it;
        }
    }

    @Override
    public final void finalize() {
        // When release() was never called, it stops the codec if running and then releases it,
        // printing any failure so finalization carries on.
        if (!released) {
            Log.w("CodecService-VideoDecoder", "Leak of resource. You need to call release()");
            MediaCodec decoder = this.codec;
            if (decoder != null) {
                if (this.decoding) {
                    try {
                        this.decoding = false;
                        decoder.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    decoder.release();
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }

            try {
                this.activeSource.getClass();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
