/*
 * An option item that the list never marks as selected, but that carries its own selected flag and
 * a layout chosen when it is built. Every constructor except the last uses the icon layout. The
 * flag starts true, except in the drawable-only constructor, which sets it to false. When a row is
 * bound, a FunctionAdapter over this item is applied to each of the row's child views. The flag,
 * stored as 1 or 0, and then the layout id follow OptionItem's data in the Parcel.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.adapters.FunctionAdapter;
import app.panel.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * An option item with a selection flag and a configurable layout.
 */
public class OptionItem2 extends OptionItem {
    public boolean selected = true;
    public final int layout;

    public OptionItem2(int optionId, int drawableId) {
        super("", ImageSource.create(drawableId));
        // The option id is set after super, so it replaces whatever value that constructor leaves.
        this.optionId = optionId;
        this.selected = false;
        layout = R.layout.imgly_list_item_icon2;
}

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onBind(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "item");
        super.onBind(itemView);
        ViewUtils.forEachChild(itemView, new FunctionAdapter(this, 28));
    }

    public OptionItem2(int optionId, int titleResId, int reserved) {
        // Always uses the none icon, with selected set to true.
        super(optionId, titleResId, ImageSource.create(R.drawable.imgly_icon_options_none));
        this.selected = true;
        this.layout = R.layout.imgly_list_item_icon2;
    }

    public OptionItem2(int optionId, int titleResId, ImageSource imageSource) {
        super(optionId, titleResId, imageSource);
        this.selected = true;
        this.layout = R.layout.imgly_list_item_icon2;

    }

    /**
     * @param optionId id of the option item
     * @param useIcon  initial value of {@link #selected}
     */
    public OptionItem2(int optionId, int titleResId, ImageSource imageSource, boolean useIcon, int layout) {
        super(optionId, titleResId, imageSource);
        this.selected = useIcon;
        this.layout = layout;
}

    public OptionItem2(Parcel in) {
        super(in);
        Intrinsics.checkNotNullParameter(in, "parcel");
        // Only 1 reads back as true, matching the 1 or 0 that writeToParcel stores. The read order
        // must stay flag first, then layout.
        selected = in.readInt() == 1;
        layout = in.readInt();
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final int getLayout() {
        return layout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.layout);
}

    public static final Parcelable.Creator<OptionItem2> CREATOR = new ItemCreator2(24);
}
