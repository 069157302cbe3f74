package audio

import media.codec.LazyReference

/** The audio decoder's host (dalvaNix.CodecTask's decoder thread): one class with CodecService's media.codec.TrackWorker. */
typealias AudioDecoderHost = media.codec.TrackWorker

/** A decoder's codec holder: its codec is dropped (and released) under the holder's write lock. */
object CodecHolders {
    @JvmStatic
    fun release(holder: Lazy<*>) = LazyReference.runWithWriteLock(holder as LazyReference)
}
