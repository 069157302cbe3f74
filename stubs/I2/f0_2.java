// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder, package-private in the served
// library: the state of one playlist item that its forwarding event listener reads, its uid, the
// ids of its active media periods and its first window index in the playlist.
package I2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public final class f0_2 {
    /** The item's uid. */
    public final Object b = new Object();
    /** The ids of the media periods that are active now. */
    public final List<MediaSource.MediaPeriodId> c = new ArrayList<>();
    /** The first window index of the item in the playlist. */
    public int d;
}
