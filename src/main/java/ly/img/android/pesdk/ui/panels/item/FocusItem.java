/*
 * Maps a focus option id from 0 to 4 to a title resource, an icon resource and a FocusType. The
 * three switches use the same ids, so any new id must be added to all three. An id outside that
 * range throws when the item is built, or when getFocusType is called on an item that was
 * unparcelled.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import panels.ConfigCreator;
import editor.FocusType;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class FocusItem extends OptionItem {
    public FocusItem(int optionId) {
        // Both lookups run before the super call finishes, so an unsupported id such as 5 throws a
        // RuntimeException and no item is created.
        super(optionId, getTitleResId(optionId), ImageSource.create(getIconResId(optionId)));
    }

    @Override
    public int getLayout() {
        return 2131492941;
    }

    @Override
    public boolean hasStaticThumbnail() {
        return true;
    }

    @StringRes
    private static int getTitleResId(int optionId) {
        // Each id returns its own title resource, and only ids 0 to 4 are accepted.
        switch (optionId) {
            case 0:
                return 2131886939;

            case 1:
                return 2131886938;

            case 2:
                return 2131886937;

            case 3:
                return 2131886936;

            case 4:
                return 2131886935;

            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
    }

    @DrawableRes
    private static int getIconResId(int optionId) {
        // Uses the same ids as getTitleResId. For example, id 2 gives the third icon resource,
        // which matches FocusType.MIRRORED in getFocusType.
        switch (optionId) {
            case 0:
                return 2131231070;

            case 1:
                return 2131231073;

            case 2:
                return 2131231067;

            case 3:
                return 2131231064;

            case 4:
                return 2131231061;

            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }


    public static final Creator<FocusItem> CREATOR = new ConfigCreator(26);

    /**
     * No id check is done here, so an out-of-range id read from the parcel only fails later, in
     * getFocusType.
     */
    public FocusItem(Parcel in) {
        super(in);
    }

    public FocusType getFocusType() {
        // For example, optionId 3 gives FocusType.LINEAR, and optionId 0 gives NO_FOCUS.
        switch (optionId) {
            case 0:
                return FocusType.NO_FOCUS;

            case 1:
                return FocusType.RADIAL;

            case 2:
                return FocusType.MIRRORED;

            case 3:
                return FocusType.LINEAR;

            case 4:
                return FocusType.GAUSSIAN;

            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
    }
}
