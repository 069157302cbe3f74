package mediacodec

import android.media.MediaCodec

/** A running codec session: the MediaCodec it works with (ImageTask 9 wraps its buffers). */
class CodecSession(val codec: MediaCodec)

/** What drives a MediaCodec: the codec it runs (ImageTask 10 wraps its buffers). */
class CodecRunner(val codec: MediaCodec)

/** A codec step's result callback: onResult gets whether the step succeeded (ImageTask 8 reports a failure). */
class CodecCallback(val onResult: (Boolean) -> Unit)
