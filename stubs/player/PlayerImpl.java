// Stand-in for the media player's internal state that its listener bridge reads (private in the served library): its current media metadata, and the events it has queued for its listeners (a bit per event).
package player;

import com.google.android.exoplayer2.MediaMetadata;

public class PlayerImpl {
    public static int eventFlags;
    public MediaMetadata metadata = MediaMetadata.EMPTY;
}
