package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcelable;

/** The space item under the name that the configs build it by (one class: {@link SpaceItem}). */
public class H_2 extends SpaceItem {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<H_2> CREATOR = (Parcelable.Creator) SpaceItem.CREATOR;

    public H_2(int i) {
        super(i);
    }
}
