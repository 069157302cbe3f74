package callbacks;

import android.media.MediaCodecInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Picks a codec's name from the codec finder's remaining codecs for a mime type (kind 5): the one
 * at the index that the native side asks for, or null when fewer remain.
 */
public final class CodecNameLookup implements Function1<List<MediaCodecInfo>, String> {
    private final String mimeType;
    private final int index;
    private final int kind;

    public CodecNameLookup(String mimeType, int index, int kind) {
        this.mimeType = mimeType;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public String invoke(List<MediaCodecInfo> codecs) {
        if (kind != 5) {
            throw new IllegalStateException("No lookup of kind " + kind);
        }
        return index < codecs.size() ? codecs.get(index).getName() : null;
    }
}
