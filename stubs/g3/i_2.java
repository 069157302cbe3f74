// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker, which the served library declares
// protected (only seekers inside BinarySearchSeeker's subclasses can implement it): a search of an
// input for the position of a target timestamp, and the end of a seek.
package g3;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public interface i_2 {
    BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp)
            throws IOException;

    default void onSeekFinished() {}
}
