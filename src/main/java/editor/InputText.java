package editor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The design editor's presets, as an app names one under "intent_extra_preset_cesdk" (DESIGN when
 * it names none). Each has its scene (SceneUriProvider: the empty, apparel, postcard and video
 * scenes) and its export (PDF for the print presets, MP4 for video).
 */
public enum InputText implements Parcelable {
    DESIGN,
    APPAREL,
    POSTCARD,
    VIDEO;

    public static final Parcelable.Creator<InputText> CREATOR = new Parcelable.Creator<InputText>() {
        @Override
        public InputText createFromParcel(Parcel source) {
            return InputText.valueOf(source.readString());
        }

        @Override
        public InputText[] newArray(int size) {
            return new InputText[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
