// Stands in for the media player's parameters of one queued codec input buffer (not public in its
// library).
package app.codec

import android.media.MediaCodec

class CodecMessageParams(
    val index: Int,
    val offset: Int,
    val size: Int,
    val cryptoInfo: MediaCodec.CryptoInfo,
    val presentationTimeUs: Long,
    val flags: Int,
)
