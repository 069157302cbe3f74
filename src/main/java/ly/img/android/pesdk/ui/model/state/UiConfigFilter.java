/*
 * Settings object for the filter panel whose only data is filterItems. The list starts empty and
 * is written to a Parcel after the base Settings data; isStateStorable reports false.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class UiConfigFilter extends Settings<Object> {
    public static final Parcelable.Creator<UiConfigFilter> CREATOR = new TypeCreator(29);
    public DataSourceIdItemList filterItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeList(this.filterItems);
    }

    public UiConfigFilter(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final boolean isStateStorable() {
        return false;
    }

    public UiConfigFilter() {
        super(0);
        // No defaults are added here, so the list holds nothing until callers add entries.
        this.filterItems = new DataSourceIdItemList();
    }
}
