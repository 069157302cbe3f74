/*
 * Two-state button entry whose thumbnail switches between an enabled image and a disabled image.
 * It starts disabled. setEnabled sets the flag, and the next call to either thumbnail overload
 * picks the matching source, which is why hasStaticThumbnail reports false.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ToggleItem extends ButtonItem {
    public static final Parcelable.Creator<ToggleItem> CREATOR = new ItemCreator2(16);
    public boolean enabled;
    public ImageSource enabledSource;
    public ImageSource disabledSource;

    public ToggleItem() {
        super(0);
        this.enabledSource = ImageSource.create(2131231134);
        this.disabledSource = ImageSource.create(2131231133);
        this.enabled = false;
    }

    @Override
    public final boolean hasStaticThumbnail() {
        return false;
    }

    @Override
    public final Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final Bitmap getThumbnailBitmap(int tileSize) {
        // The source is chosen on each call, so the image follows enabled without rebuilding the
        // item.
        ImageSource btnImageToUse = this.enabled ? this.enabledSource : this.disabledSource;
        return btnImageToUse.getBitmap();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ToggleItem(Parcel parcel) {
        super(parcel);
    }

    /** The enabled field under the setter name that the Java panels call. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
