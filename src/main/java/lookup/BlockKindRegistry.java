package lookup;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.List;

/**
 * Finds a video decoder by its capabilities when the codec list names none for a format: the first
 * regular decoder of the MIME type that decodes the size at the frame rate and is not blocked.
 */
public final class BlockKindRegistry {
    private BlockKindRegistry() {
    }

    /** The decoder's name, or null when none fits. A frame rate of 0 or less checks the size only. */
    public static String findDecoderName(String mimeType, int height, int width, double frameRate, List blocked) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() || blocked.contains(info.getName())) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) {
                    continue;
                }
                MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                if (video == null) {
                    continue;
                }
                boolean fits = frameRate > 0
                        ? video.areSizeAndRateSupported(width, height, frameRate)
                        : video.isSizeSupported(width, height);
                if (fits) {
                    return info.getName();
                }
            }
        }
        return null;
    }
}
