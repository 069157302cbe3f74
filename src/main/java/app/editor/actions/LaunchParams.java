package app.editor.actions;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

/**
 * What an editor is launched with: the intent that starts its activity and carries its extras
 * (the settings list, the broadcast to send on export). Parceled as the intent alone.
 */
public class LaunchParams implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypeCreator(20);

    public Intent intent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intent, flags);
    }
}
