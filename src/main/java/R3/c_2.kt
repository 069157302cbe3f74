package R3

import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.ExtractorInput

/**
 * A seeker in an Ogg stream as SdkUtils implements it (ExoPlayer's OggSeeker, its members under
 * their compiled names): r reads from the input, G gives the seek map, P starts a seek.
 */
interface c_2 {
    fun r(input: ExtractorInput?): Long

    fun G(): SeekMap

    fun P(position: Long)
}
