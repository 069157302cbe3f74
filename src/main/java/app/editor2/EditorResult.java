/*
 * Base type for editor outcomes. Each subclass writes a leading int tag: 0 loading, 1 success, 2
 * error, 3 idle. CREATOR comes from a TypedParcelableCreator built with 5.
 */
package app.editor2;

import android.os.Parcelable;

import ly.img.android.pesdk.ui.widgets.TypedParcelableCreator;

public abstract class EditorResult implements Parcelable {
    public static final Parcelable.Creator<EditorResult> CREATOR = (Parcelable.Creator) new TypedParcelableCreator(5);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
