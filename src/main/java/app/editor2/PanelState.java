package app.editor2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The editor's saved panel state, kept as EditorConfiguration's header (the editor screen's initial
 * external state). This base carries no value; a preset's state (EditorUiState) extends it.
 */
public class PanelState implements Parcelable {
    public static final Parcelable.Creator<PanelState> CREATOR = new Parcelable.Creator<PanelState>() {
        @Override
        public PanelState createFromParcel(Parcel source) {
            return new PanelState();
        }

        @Override
        public PanelState[] newArray(int size) {
            return new PanelState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
