package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option entry that acts as a button: a click runs its option, and the list never marks it as
 * the selected entry. Its parcel is the option's (the option id after the parent's fields).
 */
public class ButtonItem extends OptionItem {
    public static final Parcelable.Creator<ButtonItem> CREATOR = new ItemCreator2(19);

    public ButtonItem(int optionId) {
        super();
        this.optionId = optionId;
    }

    public ButtonItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
