package app.adapters;

import android.media.MediaCodecInfo;

import java.util.Comparator;

import media.codec.CodecFinder;

/**
 * The codec finder's ordering (kind 7): hardware codecs first, software codecs (Google's and
 * Android's own, and any without a vendor prefix) after them, each group in the list's order.
 */
public final class LazyValue implements Comparator<MediaCodecInfo> {
    private final Object owner;
    private final int kind;

    public LazyValue(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(MediaCodecInfo first, MediaCodecInfo second) {
        if (kind != 7) {
            throw new IllegalStateException("No ordering of kind " + kind);
        }
        CodecFinder finder = (CodecFinder) owner;
        return Boolean.compare(CodecFinder._access$isSoftwareCodec(finder, first.getName()),
                CodecFinder._access$isSoftwareCodec(finder, second.getName()));
    }
}
