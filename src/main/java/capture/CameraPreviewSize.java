package capture;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SizeF;

/**
 * The size of the camera's scene (width and height in design units), as the camera is launched
 * with it: SceneLoader sizes the scene, its page and its blocks by it.
 */
public final class CameraPreviewSize implements Parcelable {
    public static final Creator<CameraPreviewSize> CREATOR = new Creator<CameraPreviewSize>() {
        @Override
        public CameraPreviewSize createFromParcel(Parcel source) {
            return new CameraPreviewSize(new SizeF(source.readFloat(), source.readFloat()));
        }

        @Override
        public CameraPreviewSize[] newArray(int size) {
            return new CameraPreviewSize[size];
        }
    };

    private final SizeF size;

    public CameraPreviewSize(SizeF size) {
        this.size = size;
    }

    public SizeF getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(size.getWidth());
        dest.writeFloat(size.getHeight());
    }
}
