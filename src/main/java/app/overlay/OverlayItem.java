package app.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An overlay entry with its image and an alternate image. Its creator (TypeCreator 18) sets both
 * images from fixed resources, so the parcel carries none of them.
 */
public final class OverlayItem implements Parcelable {
    public static final Parcelable.Creator<OverlayItem> CREATOR = new TypeCreator(18);

    public ImageSource image;
    public ImageSource alternateImage;

    public OverlayItem(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
