/*
 * Settings object for trimming that adds no fields of its own. writeToParcel and the Parcel
 * constructor only pass through to Settings, and isStateStorable reports false.
 */
package ly.img.android.pesdk.ui.model.state;

import panels.ConfigCreator;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.Settings;

public class UiConfigTrim extends Settings<Object> {
    public static final Parcelable.Creator<UiConfigTrim> CREATOR = new ConfigCreator(8);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Nothing beyond the base Settings data is written.
        super.writeToParcel(parcel, i);
    }

    public UiConfigTrim(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final boolean isStateStorable() {
        return false;
    }

    public UiConfigTrim() {
        super(0);
    }
}
