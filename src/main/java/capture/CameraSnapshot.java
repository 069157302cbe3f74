/*
 * Carries the camera's launch input across a Parcel as two nested Parcelables, the scene size
 * first and the settings second, and CREATOR rebuilds it by reading them back in that same order.
 */
package capture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the camera is launched with, kept in its view model's saved state under
 * "imgly_camera_input": the scene's size and the camera's settings (either may be absent).
 */
public final class CameraSnapshot implements Parcelable {
    public static final Creator<CameraSnapshot> CREATOR = new Creator<CameraSnapshot>() {
        @Override
        public CameraSnapshot createFromParcel(Parcel source) {
            // This class's loader is used to load the classes named in the parcel,
            // CameraPreviewSize and CameraSettings, so their CREATORs can be found.
            ClassLoader loader = CameraSnapshot.class.getClassLoader();
            // The read order must match writeToParcel. Android writes a null Parcelable as a null
            // marker, and readParcelable returns null for it, so an absent size or settings stays
            // absent.
            return new CameraSnapshot(source.readParcelable(loader), source.readParcelable(loader));
        }

        @Override
        public CameraSnapshot[] newArray(int size) {
            return new CameraSnapshot[size];
        }
    };

    private final CameraPreviewSize cameraSettings;
    private final CameraSettings settings;

    public CameraSnapshot(CameraPreviewSize cameraSettings, CameraSettings settings) {
        this.cameraSettings = cameraSettings;
        this.settings = settings;
    }

    public CameraPreviewSize getCameraSettings() {
        return cameraSettings;
    }

    public CameraSettings getSettings() {
        return settings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cameraSettings, flags);
        dest.writeParcelable(settings, flags);
    }
}
