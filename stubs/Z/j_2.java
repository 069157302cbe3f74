package Z;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for CameraX video's audio source constants (camera-video is not served): e the common
 * sample rates that are tried when the requested one is not supported.
 */
public final class j_2 {
    public static final List<Integer> e =
            Collections.unmodifiableList(Arrays.asList(48000, 44100, 22050, 11025, 8000, 4800));

    private j_2() {
    }
}
