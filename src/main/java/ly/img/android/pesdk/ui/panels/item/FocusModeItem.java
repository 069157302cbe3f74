package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Option entry with a static thumbnail and a shared focus layout. Only the option ids 3 and 4 can
 * be selected. It is rebuilt from a parcel through ItemCreator2 type 1.
 */
public final class FocusModeItem extends OptionItem {
    @Override
    public int getLayout() {
        return 2131492941;
    }

    @Override
    public boolean hasStaticThumbnail() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        // Any other id, including 0 to 2, gives false.
        return optionId == 4 || optionId == 3;
    }

    public FocusModeItem(int optionId, int titleId, ImageSource thumbnailSource) {
        super(optionId, titleId, thumbnailSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Type 1 in ItemCreator2 builds a FocusModeItem from the parcel, so the code and this class
     * must stay paired.
     */
    public static final Creator<FocusModeItem> CREATOR = new ItemCreator2(1);

    public FocusModeItem(Parcel in) {
        super(in);
    }
}
