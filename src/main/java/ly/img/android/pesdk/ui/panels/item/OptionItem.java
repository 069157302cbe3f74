/*
 * Base for option list entries that adds an integer optionId to BaseItem. optionId is written
 * after the BaseItem fields and read back in the same order, so subclasses must append their own
 * parcel fields after it. Equality is identity, so two items with the same optionId stay distinct.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;
import license.AppContext;

public class OptionItem extends BaseItem {

    public int optionId;
    public static final Parcelable.Creator<OptionItem> CREATOR = new ItemCreator2(5);

    public OptionItem() {
    }

    public OptionItem(int optionId, int titleLabelId, ImageSource imageSource) {
        // The title is looked up immediately through the app resources, so the label text is fixed
        // at construction.
        super(AppContext.getResources().getString(titleLabelId), imageSource);
        this.optionId = optionId;
    }

    public OptionItem(int optionId, int labelResId) {
        super(labelResId);
        this.optionId = optionId;
    }

    /**
     * optionId stays 0 here and in the no-argument constructor.
     */
    public OptionItem(String label, ImageSource imageSource) {
        super(label, imageSource);
    }

    public final int getOptionId() {
        return optionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.optionId);
    }

    public OptionItem(Parcel parcel) {
        super(parcel);
        this.optionId = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getLayout() {
        return 2131492941;
    }

    @Override
    public boolean isSelectable() {
        // ColorFillItem has no override of its own, so this check is what makes it non-selectable.
        return !(this instanceof ColorFillItem);
    }

    @Override
    public boolean equals(Object o) {
        return o == this;
    }

    @Override
    public Class getViewHolderClass() {
        return DefaultViewHolder.class;
    }

}
