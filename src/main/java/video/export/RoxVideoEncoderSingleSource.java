package video.export;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.video.texture.GlTexture2;
import license.AppContext;
import ly.img.android.pesdk.backend.decoder.VideoSource;

/**
 * Exports a single video trimmed, without decoding it: the samples of its video track (and audio
 * track unless muted) between the trim times are copied into the output as they are. It renders on
 * its own, so it takes no frames; getFastTrimTime copies the next sample and gives its time.
 */
public final class RoxVideoEncoderSingleSource implements FrameRenderer {
    private final VideoSource source;
    private final Uri outputUri;
    private final int rotation;
    private final long startTimeUs;
    private final long endTimeUs;
    private final boolean fastTrim;
    private final boolean isMuted;
    private final boolean allowOrientationMatrixMetadata;

    private MediaExtractor extractor;
    private MediaMuxer muxer;
    private ParcelFileDescriptor output;
    private int[] trackMap;
    private ByteBuffer buffer;
    private long baseTimeUs;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public RoxVideoEncoderSingleSource(VideoSource source, Uri outputUri, int rotation, int width, int height,
                                       int frameRate, int bitRate, String mimeType, long startTimeNs, long endTimeNs,
                                       int iFrameInterval, boolean fastTrim, boolean isMuted,
                                       boolean allowOrientationMatrixMetadata) {
        this.source = source;
        this.outputUri = outputUri;
        this.rotation = rotation;
        this.startTimeUs = startTimeNs / 1000L;
        this.endTimeUs = endTimeNs / 1000L;
        this.fastTrim = fastTrim;
        this.isMuted = isMuted;
        this.allowOrientationMatrixMetadata = allowOrientationMatrixMetadata;
    }

    private void open() {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(AppContext.getContext(), source.getUri(), null);
            output = AppContext.getContext().getContentResolver().openFileDescriptor(outputUri, "rwt");
            muxer = new MediaMuxer(output.getFileDescriptor(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            trackMap = new int[extractor.getTrackCount()];
            int maxInputSize = 1024 * 1024;
            for (int i = 0; i < trackMap.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                boolean copied = mime != null && (mime.startsWith("video/") || !isMuted && mime.startsWith("audio/"));
                trackMap[i] = copied ? muxer.addTrack(format) : -1;
                if (copied) {
                    extractor.selectTrack(i);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInputSize = Math.max(maxInputSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            buffer = ByteBuffer.allocate(maxInputSize);
            if (allowOrientationMatrixMetadata) {
                muxer.setOrientationHint(rotation);
            }
            muxer.start();
            extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            baseTimeUs = Math.max(Math.min(extractor.getSampleTime(), startTimeUs), 0L);
        } catch (IOException | RuntimeException e) {
            // The caller turns fast trim off and exports by rendering instead.
            throw new IllegalStateException("The video can't be copied trimmed", e);
        }
    }

    /**
     * Copies the next sample into the output; gives its time in nanoseconds, or -1 once the trim end
     * or the end of the video is reached.
     */
    @Override
    public long getFastTrimTime() {
        if (extractor == null) {
            open();
        }
        long sampleTime = extractor.getSampleTime();
        if (sampleTime < 0 || endTimeUs > 0 && sampleTime > endTimeUs) {
            return -1L;
        }
        info.offset = 0;
        info.size = extractor.readSampleData(buffer, 0);
        info.presentationTimeUs = Math.max(sampleTime - baseTimeUs, 0L);
        info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        int track = trackMap[extractor.getSampleTrackIndex()];
        if (track >= 0 && info.size >= 0) {
            muxer.writeSampleData(track, buffer, info);
        }
        extractor.advance();
        return sampleTime * 1000L;
    }

    @Override
    public boolean supportsFastTrim() {
        return fastTrim;
    }

    @Override
    public void beginRender() {
        throw new IllegalStateException("A single source is copied, not rendered.");
    }

    @Override
    public void endRender() {
        throw new IllegalStateException("A single source is copied, not rendered.");
    }

    @Override
    public void drawFrame(GlTexture2 texture, long presentationTimeNs) {
        throw new IllegalStateException("A single source is copied, not rendered.");
    }

    @Override
    public void finish() {
        try {
            if (muxer != null) {
                try {
                    muxer.stop();
                } finally {
                    muxer.release();
                    muxer = null;
                }
            }
        } finally {
            if (extractor != null) {
                extractor.release();
                extractor = null;
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
                output = null;
            }
        }
    }
}
