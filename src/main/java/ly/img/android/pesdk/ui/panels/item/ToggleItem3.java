/*
 * Option entry that starts unselected and is rebuilt through ItemCreator2 type 2.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

public class ToggleItem3 extends OptionItem2 {

    public ToggleItem3(int optionId, int titleId) {
        super(optionId, titleId);
        // Only new items start unselected. The Parcel constructor keeps whatever OptionItem2
        // restores.
        this.selected = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Type 2 in ItemCreator2 builds a ToggleItem3.
     */
    public static final Creator<ToggleItem3> CREATOR = new ItemCreator2(2);

    public ToggleItem3(Parcel in) {
        super(in);
    }
}
