package loading;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

/** ExoPlayer's TrackGroupArray under another name (final in the library): the served array's length and groups. */
public final class TrackGroupList {
    public final TrackGroupArray array;
    public final int length;

    public TrackGroupList(TrackGroup... groups) {
        array = new TrackGroupArray(groups);
        length = array.length;
    }

    public TrackGroup get(int index) {
        return array.get(index);
    }
}
