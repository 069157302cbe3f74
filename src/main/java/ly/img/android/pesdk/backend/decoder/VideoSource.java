package ly.img.android.pesdk.backend.decoder;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import geometry.Dimensions;

import license.AppContext;

/** A video from a Uri: its format and duration, read with {@link MediaExtractor}. */
public class VideoSource implements Parcelable {

    public enum SOURCE_TYPE {
        NONE, RESOURCE, URI, ASSET, EMPTY
    }

    /** Format of the first video track. */
    public static class FormatInfo {
        public final int rotation;
        public final double frameRate;
        /** The frame size as the track stores it (before rotation); 0 when not told. */
        public final int width;
        public final int height;
        /** -1 when the container tells no duration. */
        public final long durationInNanoseconds;
        /** Bits per second; -1 when the container tells none. */
        public final int bitRate;

        public FormatInfo(MediaFormat format) {
            rotation = format.containsKey(MediaFormat.KEY_ROTATION) ? format.getInteger(MediaFormat.KEY_ROTATION) : 0;
            width = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0;
            height = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0;
            frameRate = format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getNumber(MediaFormat.KEY_FRAME_RATE).floatValue() : -1f;
            durationInNanoseconds = format.containsKey(MediaFormat.KEY_DURATION)
                                    ? format.getLong(MediaFormat.KEY_DURATION) * 1000L : -1L;
            bitRate = format.containsKey(MediaFormat.KEY_BIT_RATE) ? format.getInteger(MediaFormat.KEY_BIT_RATE) : -1;
        }

        /** The frame size as the track stores it, with the track's rotation. */
        public Dimensions getSize() {
            return new Dimensions(width, height, rotation);
        }

        public long getDurationInNano() {
            return durationInNanoseconds;
        }

        /** The duration in microseconds; -1 when not told. */
        public long getDurationInUs() {
            return durationInNanoseconds < 0 ? -1L : durationInNanoseconds / 1000L;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public double getFrameRate() {
            return frameRate;
        }

        public int getRotation() {
            return rotation;
        }
    }

    private final SOURCE_TYPE sourceType;
    private final Uri uri;
    private FormatInfo formatInfo;

    protected VideoSource(SOURCE_TYPE sourceType, Uri uri) {
        this.sourceType = sourceType;
        this.uri = uri;
    }

    /** The format of a track (its output format, say) that a decoder of this source reads. */
    public static FormatInfo parseFormatInfo(MediaFormat format, int trackIndex) {
        return new FormatInfo(format);
    }

    /** How long that many frames last at that frame rate, in nanoseconds (rounded). */
    public static long framesDurationInNano(int frames, double frameRate) {
        return Math.round(frames * 1_000_000_000d / frameRate);
    }

    /** The frame that a time falls on at that frame rate (rounded), counted from 0. */
    public static long durationInNanoToFrame(long durationInNano, double frameRate) {
        return Math.round(durationInNano * frameRate / 1_000_000_000d);
    }

    /** A time moved to the start of the frame that it falls on at that frame rate, in nanoseconds. */
    public static long durationSnapToFrame(long durationInNano, double frameRate) {
        return Math.round(durationInNanoToFrame(durationInNano, frameRate) * 1_000_000_000d / frameRate);
    }

    public static VideoSource create(Uri uri) {
        return new VideoSource(SOURCE_TYPE.URI, uri);
    }

    public SOURCE_TYPE getSourceType() {
        return sourceType;
    }

    public Uri getUri() {
        return uri;
    }

    /** The first video track's format, null when the source can't be read or has none. */
    public synchronized FormatInfo fetchFormatInfo() {
        if (formatInfo == null && sourceType == SOURCE_TYPE.URI) {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(AppContext.getContext(), uri, null);
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime != null && mime.startsWith("video/")) {
                        formatInfo = new FormatInfo(format);
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                extractor.release();
            }
        }
        return formatInfo;
    }

    /** The first video track's bit rate; -1 when it can't be read or the container tells none. */
    public int fetchBitrate() {
        FormatInfo info = fetchFormatInfo();
        return info != null ? info.bitRate : -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VideoSource)) {
            return false;
        }
        VideoSource that = (VideoSource) other;
        return sourceType == that.sourceType && (uri == null ? that.uri == null : uri.equals(that.uri));
    }

    @Override
    public int hashCode() {
        return sourceType.hashCode() * 31 + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceType.ordinal());
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<VideoSource> CREATOR = new Creator<VideoSource>() {
        @Override
        public VideoSource createFromParcel(Parcel in) {
            SOURCE_TYPE type = SOURCE_TYPE.values()[in.readInt()];
            return new VideoSource(type, in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public VideoSource[] newArray(int size) {
            return new VideoSource[size];
        }
    };
}
