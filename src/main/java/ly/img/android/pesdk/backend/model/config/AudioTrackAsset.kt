package ly.img.android.pesdk.backend.model.config

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.sticker.config.AssetBase
import factory.AssetFactory
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.ImageSource
import java.util.UUID

@Keep
class AudioTrackAsset : AssetBase {

    /**
     * AssetConfig uses this class as the key when it groups assets into maps.
     */
    override val configType: Class<AudioTrackAsset> = AudioTrackAsset::class.java

    /**
     * -1 means the duration is unknown; fetchDuration treats any value of zero or below the same
     * way.
     */
    @JvmField
    var durationInSeconds: Int = -1

    val audioSource: AudioSource

    var title: String?

    var artist: String?

    @JvmField
    var cover: ImageSource?

    /**
     * Creates an audio track asset.
     *
     * @param id                A unique ID for this asset.
     * @param audioSource       The audio source containing the actual data.
     * @param title             Optional title for this asset.
     * @param artist            Optional artist of this music.
     * @param durationInSeconds Optional audio duration in seconds.
     * @param cover             Optional image source representing the cover of this music.
     */
    @JvmOverloads
    constructor(
        id: String,
        audioSource: AudioSource,
        title: String? = null,
        artist: String? = null,
        durationInSeconds: Int = -1,
        cover: ImageSource? = null
    ) : super(id) {
        this.audioSource = audioSource
        this.title = title
        this.artist = artist
        this.durationInSeconds = durationInSeconds
        this.cover = cover
    }

    /**
     * Fetches the audio title if present or from the audio metadata.
     *
     * @return the audio title
     */
    fun fetchTitle(): String {
        var title = this.title
        if (title == null) {
            // This one flag controls the metadata lookup for title, artist and duration.
            if (FETCH_ARTISTS_FROM_METADATA) {
                title = audioSource.fetchMetadata().title
                // The result is stored even when it is null, so a later call reads the metadata
                // again.
                this::title.set(title)
                if (title != null) {
                    return title
                }
            }
            // The empty fallback is only returned, never stored, so title stays null.
            title = ""
        }
        return title
    }

    /**
     * Fetches the audio artist if present or from the audio metadata.
     *
     * @return the audio artist
     */
    fun fetchArtist(): String {
        var artist = this.artist
        if (artist == null) {
            if (FETCH_ARTISTS_FROM_METADATA) {
                artist = audioSource.fetchMetadata().artist
                // The result is stored even when it is null, so a later call reads the metadata
                // again.
                this::artist.set(artist)
                if (artist != null) {
                    return artist
                }
            }
            // The empty fallback is only returned, never stored, so artist stays null.
            artist = ""
        }
        return artist
    }

    /**
     * Fetches the audio duration if present or from the audio format info.
     *
     * @return the audio duration in seconds, or -1
     */
    fun fetchDuration(): Int {
        // Zero and negative values count as unknown, so a stored 0 also triggers a lookup.
        val duration: Int? = if (durationInSeconds > 0) durationInSeconds else null
        val result = when {
            duration != null -> duration
            FETCH_ARTISTS_FROM_METADATA -> {
                // Missing format info gives -1. That -1 is stored, so the next call retries the
                // lookup.
                val durationInSeconds = audioSource.fetchFormatInfo()?.durationInSeconds ?: -1
                this::durationInSeconds.set(durationInSeconds)
                durationInSeconds
            }
            else -> -1
        }

        return result
    }

    /**
     * Fetches the audio thumbnail if present or from the audio metadata.
     *
     * @return the audio thumbnail
     */
    fun fetchCover(): Bitmap? {
        val coverImageSource = fetchCoverImageSource()
        return coverImageSource?.bitmap
    }

    /**
     * Fetches the audio thumbnail image source if present or from the audio metadata.
     *
     * @return the audio thumbnail image source
     */
    fun fetchCoverImageSource(): ImageSource? {
        val cover = when {
            this.cover != null -> this.cover
            FETCH_THUMBNAIL_FROM_METADATA -> {
                val newImageSource = when {
                    // The metadata is only checked for a cover. The image source is then built
                    // from the audio source itself.
                    audioSource.fetchMetadata().cover != null ->
                        ImageSource.create(audioSource)
                    else -> null
                }
                // A missing cover is stored as null, so every later call checks the metadata
                // again.
                this::cover.set(newImageSource)
                newImageSource
            }
            else -> null
        }

        return cover
    }

    /**
     * Each call gets a new random ID, so two tracks built from the same source never share an ID.
     */
    @JvmOverloads
    constructor(
        audioSource: AudioSource,
        title: String? = null,
        artist: String? = null,
        durationInSeconds: Int = -1,
        cover: ImageSource? = null
    ) : this(
        "imgly_audio_unknown_" + UUID.randomUUID(),
        audioSource,
        title,
        artist,
        durationInSeconds,
        cover
    )

    /**
     * The read order must match writeToParcel exactly. The audio source must be present, or the !!
     * throws.
     */
    constructor(parcel: Parcel) : super(parcel) {
        audioSource = parcel.readParcelable<AudioSource>(AudioSource::class.java.classLoader)!!
        title = parcel.readString()
        artist = parcel.readString()
        durationInSeconds = parcel.readInt()
        cover = parcel.readParcelable<ImageSource>(ImageSource::class.java.classLoader)
    }

    /**
     * Write order: base fields, source, title, artist, duration, cover. Keep it in step with the
     * parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(audioSource, flags)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeInt(durationInSeconds)
        dest.writeParcelable(cover, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Static flag to disable fetching missing title, artist and duration from the audio metadata.
         */
        @JvmField
        var FETCH_ARTISTS_FROM_METADATA = true

        /**
         * Static flag to disable fetching a missing cover from the audio metadata.
         */
        @JvmField
        var FETCH_THUMBNAIL_FROM_METADATA = true

        @JvmField
        val CREATOR: Parcelable.Creator<AudioTrackAsset> = object : Parcelable.Creator<AudioTrackAsset> {
            override fun createFromParcel(source: Parcel): AudioTrackAsset = AudioTrackAsset(source)

            override fun newArray(size: Int): Array<AudioTrackAsset?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun createTemporaryAsset(
            factory: AssetFactory?,
            audioSource: AudioSource,
            title: String? = null,
            artist: String? = null,
            durationInSeconds: Int = -1,
            cover: ImageSource? = null
        ): AudioTrackAsset {
            // Like the secondary constructor, this creates a fresh random ID on every call.
            return createTemporaryAsset(
                factory,
                "imgly_audio_unknown_" + UUID.randomUUID(),
                audioSource,
                title,
                artist,
                durationInSeconds,
                cover
            )
        }

        @JvmStatic
        fun createTemporaryAsset(
            factory: AssetFactory?,
            id: String,
            audioSource: AudioSource,
            title: String? = null,
            artist: String? = null,
            durationInSeconds: Int = -1,
            cover: ImageSource? = null
        ): AudioTrackAsset {
            val audioTrackAsset =
                AudioTrackAsset(
                    id,
                    audioSource,
                    title,
                    artist,
                    durationInSeconds,
                    cover
                )
            audioTrackAsset.flagAsTemporary(factory)
            return audioTrackAsset
        }
    }
}
