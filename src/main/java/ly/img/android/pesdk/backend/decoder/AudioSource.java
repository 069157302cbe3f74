package ly.img.android.pesdk.backend.decoder;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.nio.ByteOrder;

import license.AppContext;

/** An audio track from a Uri: its format and duration, read with {@link MediaExtractor}. */
public class AudioSource implements Parcelable {
    /** The byte order of decoded 16-bit PCM. */
    public static final ByteOrder PCM_BYTE_ORDER = ByteOrder.nativeOrder();

    /** Format of the first audio track. */
    public static class FormatInfo {
        /** -1 when the container tells no duration. */
        public final long durationInNanoseconds;

        public FormatInfo(MediaFormat format) {
            durationInNanoseconds = format.containsKey(MediaFormat.KEY_DURATION)
                                    ? format.getLong(MediaFormat.KEY_DURATION) * 1000L : -1L;
        }

        public int getDurationInSeconds() {
            return durationInNanoseconds < 0 ? -1 : (int) (durationInNanoseconds / 1000000000L);
        }
    }

    /** Title, artist and embedded cover picture of a source; null where the source tells none. */
    public static class Metadata {
        public final String title;
        public final String artist;
        public final byte[] cover;

        public Metadata(String title, String artist, byte[] cover) {
            this.title = title;
            this.artist = artist;
            this.cover = cover;
        }
    }

    private final Uri uri;
    private FormatInfo formatInfo;
    private Metadata metadata;

    protected AudioSource(Uri uri) {
        this.uri = uri;
    }

    public static AudioSource create(Uri uri) {
        return new AudioSource(uri);
    }

    /** The audio track of a video's file. */
    public static AudioSource create(VideoSource video) {
        return new AudioSource(video.getUri());
    }

    public Uri getUri() {
        return uri;
    }

    /** An extractor on this source; the caller releases it. */
    public MediaExtractor createExtractor() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(AppContext.getContext(), uri, null);
        return extractor;
    }

    /** Index of the first audio track of the extractor, -1 when it has none. */
    public static int findAudioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    /** The first audio track's format, null when the source can't be read or has none. */
    public synchronized FormatInfo fetchFormatInfo() {
        if (formatInfo == null) {
            MediaExtractor extractor = null;
            try {
                extractor = createExtractor();
                int track = findAudioTrack(extractor);
                if (track >= 0) {
                    formatInfo = new FormatInfo(extractor.getTrackFormat(track));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (extractor != null) {
                    extractor.release();
                }
            }
        }
        return formatInfo;
    }

    /** The source's metadata, read once; all null when the source can't be read. */
    public synchronized Metadata fetchMetadata() {
        if (metadata == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(AppContext.getContext(), uri);
                metadata = new Metadata(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE),
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
                        retriever.getEmbeddedPicture());
            } catch (RuntimeException e) {
                e.printStackTrace();
                metadata = new Metadata(null, null, null);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioSource && uri.equals(((AudioSource) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<AudioSource> CREATOR = new Creator<AudioSource>() {
        @Override
        public AudioSource createFromParcel(Parcel in) {
            return new AudioSource(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public AudioSource[] newArray(int size) {
            return new AudioSource[size];
        }
    };
}
