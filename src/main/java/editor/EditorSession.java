package editor;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The design editor's configuration as an app hands it to EditorActivity under
 * "intent_extra_config_cesdk": the engine's licence, the user's id and the base URI of the assets
 * (null: the engine's CDN assets). No key ships: an app gives its own licence.
 */
public final class EditorSession implements Parcelable {
    public final String license;
    public final String userId;
    public final Uri baseUri;

    public EditorSession(String license, String userId, Uri baseUri) {
        this.license = license;
        this.userId = userId;
        this.baseUri = baseUri;
    }

    public static final Parcelable.Creator<EditorSession> CREATOR = new Parcelable.Creator<EditorSession>() {
        @Override
        public EditorSession createFromParcel(Parcel source) {
            return new EditorSession(source.readString(), source.readString(),
                    (Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public EditorSession[] newArray(int size) {
            return new EditorSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.license);
        dest.writeString(this.userId);
        dest.writeParcelable(this.baseUri, flags);
    }
}
