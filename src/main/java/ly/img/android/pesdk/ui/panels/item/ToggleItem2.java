/*
 * An on/off option item with fixed option id 15, the toggle label, the scale crop image and the
 * toggle icon layout. It starts off and mirrors its activated state onto the row view when bound.
 * It writes that state to the Parcel as 1 or 0, after ToggleOptionItem's data.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import panels.ConfigCreator;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * This class represents a item which can be switched on / off and visualizes this property.
 */
public final class ToggleItem2 extends ToggleOptionItem {

    public ToggleItem2() {
        super(15, R.string.pesdk_viewhelper_toggle_label, ImageSource.create(R.drawable.pesdk_scale_crop_item), true, R.layout.imgly_list_item_icon2_toggle);
        // Set after super, so the item starts off whatever value the parent constructor leaves.
        this.activated = false;
    }

    @Override
    public void onBind(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "item");
        super.onBind(itemView);
        itemView.setActivated(this.activated);
    }


    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeInt(this.activated ? 1 : 0);
    }

    public ToggleItem2(Parcel in) {
        super(in);
        activated = in.readInt() == 1;
    }

    public static final Parcelable.Creator<ToggleItem2> CREATOR = new ConfigCreator(10);
}
