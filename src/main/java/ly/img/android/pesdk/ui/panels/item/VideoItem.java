/*
 * A selectable entry that wraps a VideoSource and is shown with the video layout. It has no title,
 * and its video is written to the Parcel after NamedItem's data.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.ui.R;

/**
 * An item that holds a {@link VideoSource}.
 */
public class VideoItem extends NamedItem {
    public final VideoSource video;

    public VideoItem(String key, VideoSource video, ImageSource thumbnailSource) {
        // A null key becomes a random UUID, so two such items practically never share a key or
        // compare equal. A null thumbnail is made from the video itself, so in that case the video
        // must be non-null.
        super(key == null ? UUID.randomUUID().toString() : key, null, thumbnailSource == null ? ImageSource.create(video) : thumbnailSource);
        this.video = video;
    }

    public VideoItem(Parcel in) {
        super(in);
        Parcelable readParcelable = in.readParcelable(VideoSource.class.getClassLoader());
        // Throws if the parcel holds no video where one is expected.
        Intrinsics.checkNotNull(readParcelable);
        this.video = (VideoSource) readParcelable;
    }

    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_video;
    }

    @Override
    public int describeContents() {
        return 0;
}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeParcelable(video, flags);
    }

    public static final Parcelable.Creator<VideoItem> CREATOR = new ItemCreator2(28);
}
