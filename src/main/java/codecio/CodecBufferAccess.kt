package codecio

import android.media.MediaCodec

/** The buffer accessor of a codec (ImageTask kinds 9/10 wrap the codec of a session or runner in it). */
class CodecBufferAccess(val codec: MediaCodec)
