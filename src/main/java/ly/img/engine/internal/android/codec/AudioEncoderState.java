/*
 * Looks up a codec name for a MIME type at a given position by building a CodecNameLookup and
 * passing it to the inherited internalGetNextCodecName.
 */
package ly.img.engine.internal.android.codec;

import callbacks.CodecNameLookup;

import media.codec.CodecFinder;

import androidx.annotation.Keep;

import app.util3.N_2;

@Keep
public final class AudioEncoderState extends CodecFinder {
    @Keep
    public final String getNextCodecName(String mimeType, int index) {
        N_2.m(mimeType, "mimeType");
        return internalGetNextCodecName(mimeType, new CodecNameLookup(mimeType, index, 5));
    }
}
