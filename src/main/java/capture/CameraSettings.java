package capture;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SizeF;

/**
 * The camera's settings as it is launched with them: the preview's size in pixels, the longest
 * recording in nanoseconds and whether that limit is lifted. Made with no arguments it holds the
 * defaults: a 1080 x 1920 preview and no limit.
 */
public final class CameraSettings implements Parcelable {
    public static final Creator<CameraSettings> CREATOR = new Creator<CameraSettings>() {
        @Override
        public CameraSettings createFromParcel(Parcel source) {
            return new CameraSettings(new SizeF(source.readFloat(), source.readFloat()), source.readLong(), source.readInt() != 0);
        }

        @Override
        public CameraSettings[] newArray(int size) {
            return new CameraSettings[size];
        }
    };

    private final SizeF previewSize;
    private final long maxDurationNanos;
    private final boolean unlimited;

    public CameraSettings() {
        this(new SizeF(1080f, 1920f), Long.MAX_VALUE, true);
    }

    public CameraSettings(SizeF previewSize, long maxDurationNanos, boolean unlimited) {
        this.previewSize = previewSize;
        this.maxDurationNanos = maxDurationNanos;
        this.unlimited = unlimited;
    }

    public SizeF getPreviewSize() {
        return previewSize;
    }

    public long getMaxDurationNanos() {
        return maxDurationNanos;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(previewSize.getWidth());
        dest.writeFloat(previewSize.getHeight());
        dest.writeLong(maxDurationNanos);
        dest.writeInt(unlimited ? 1 : 0);
    }
}
