package media.codec

// The codec classes under the names that the Kotlin callers give them: the track that IndexMapper
// reads, the audio decoder whose codec AudioDecoderCreator makes, and the codec registry with the
// configs that its entries are set up with.

typealias TrackReader = Track

typealias AudioBuffer = AudioDecoder

typealias VideoCodecBuilder = VideoConfigData

typealias AudioCodecBuilder = AudioConfigData

typealias CodecRegistryBuilder = CodecRegistry

internal var VideoConfigData.setup: Function2<*, *, *>?
    get() = setMediaFormatInfos
    set(value) { setMediaFormatInfos = value }

internal var AudioConfigData.setup: Function2<*, *, *>?
    get() = setMediaFormatInfos
    set(value) { setMediaFormatInfos = value }

internal fun CodecRegistry.videoCodec(keys: Array<String>, block: CodecConfigAction) = CodecRegistry.addVideoCodec(this, keys, block)

internal fun CodecRegistry.audioCodec(keys: Array<String>, block: CodecConfigAction) = CodecRegistry.addAudioCodec(this, keys, block)
