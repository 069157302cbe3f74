package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Range;

import java.io.IOException;

import selection.GizmoLayoutParams;

/** Chooses and configures the video encoder of an export. */
public final class EditorAccess {
    private EditorAccess() {
    }

    /**
     * The encoder of the MIME type that keeps the most of the asked size (a size an encoder can't
     * take is scaled down into its range and aligned to it), configured for surface input with the bit
     * rate (clamped to the encoder's range), frame rate and key frame interval.
     *
     * @throws IllegalStateException when no encoder of the type takes any size near the asked one
     */
    public static GizmoLayoutParams selectCodec(int width, int height, int bitRate, int frameRate, int keyFrameInterval, int rotation, String mimeType) {
        // The export names its container (an MP4 file): its video is H.264.
        if ("video/mp4".equals(mimeType)) {
            mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        }
        MediaCodecInfo best = null;
        int bestWidth = 0;
        int bestHeight = 0;
        long bestScore = 0;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder() || !supports(info, mimeType)) {
                continue;
            }
            MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(mimeType).getVideoCapabilities();
            if (video == null) {
                continue;
            }
            int w = width;
            int h = height;
            if (!video.isSizeSupported(w, h)) {
                float scale = Math.min(1f, Math.min(video.getSupportedWidths().getUpper() / (float) width,
                        video.getSupportedHeights().getUpper() / (float) height));
                w = alignDown(Math.round(width * scale), video.getWidthAlignment());
                h = alignDown(Math.round(height * scale), video.getHeightAlignment());
                if (w > 0 && h > 0 && !video.isSizeSupported(w, h) && video.getSupportedWidths().contains(w)) {
                    int maxHeight = video.getSupportedHeightsFor(w).getUpper();
                    if (maxHeight < h) {
                        scale *= (float) Math.sqrt(maxHeight / (float) h);
                        w = alignDown(Math.round(width * scale), video.getWidthAlignment());
                        h = alignDown(Math.round(height * scale), video.getHeightAlignment());
                    }
                }
            }
            if (w <= 0 || h <= 0 || !video.isSizeSupported(w, h)) {
                continue;
            }
            long score = (long) w * h;
            if (score > bestScore) {
                best = info;
                bestWidth = w;
                bestHeight = h;
                bestScore = score;
            }
        }
        if (best == null) {
            throw new IllegalStateException("No " + mimeType + " encoder takes " + width + "x" + height);
        }
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, bestWidth, bestHeight);
        Range<Integer> bitRates = best.getCapabilitiesForType(mimeType).getVideoCapabilities().getBitrateRange();
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRates.clamp(bitRate));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrameInterval);
        try {
            MediaCodec codec = MediaCodec.createByCodecName(best.getName());
            try {
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (RuntimeException e) {
                codec.release();
                throw e;
            }
            return new GizmoLayoutParams(codec, bestWidth, bestHeight, rotation, bestScore);
        } catch (IOException e) {
            throw new IllegalStateException("Encoder " + best.getName() + " can't be made", e);
        }
    }

    private static boolean supports(MediaCodecInfo info, String mimeType) {
        for (String type : info.getSupportedTypes()) {
            if (type.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }

    private static int alignDown(int value, int alignment) {
        return value / alignment * alignment;
    }
}
