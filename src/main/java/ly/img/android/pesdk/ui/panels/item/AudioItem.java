/*
 * A selectable list entry for an audio track, drawn with the audio track layout and bound by
 * AudioTrackViewHolder. It adds no state of its own, so writing it to a Parcel and rebuilding it
 * from one both rely wholly on NamedItem, in the same order.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import panels.ConfigCreator;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.viewholder.AudioTrackViewHolder;

/**
 * An item that is shown with an {@link AudioTrackViewHolder}.
 */
public final class AudioItem extends NamedItem {
    public AudioItem(String identifier, String title, ImageSource imageSource) {
        super(identifier, title, imageSource);
    }

    public AudioItem(Parcel in) {
        super(in);
}

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_audio_track;
    }

    @Override
    public Class getViewHolderClass() {
        return AudioTrackViewHolder.class;
    }

    @Override
    public int describeContents() {
        return 0;
}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Nothing is added after the parent's fields, which keeps this in step with the Parcel
        // constructor, since that constructor only calls super(in).
        super.writeToParcel(dest, flags);
}

    public static final Parcelable.Creator<AudioItem> CREATOR = new ConfigCreator(13);
}
