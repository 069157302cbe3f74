// Stand-in for ExoPlayer's DefaultTrackSelector.TrackInfo.Factory (its TrackInfo is package-private
// in the served ExoPlayer 2.19.1): the track infos of one track group of a renderer.
package b3;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

public interface l_2 {
    ImmutableList d(int rendererIndex, TrackGroup group, int[] formatSupports);
}
