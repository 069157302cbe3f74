package app.imaging

import app.sources.AssetFilter

/**
 * The two upload asset sources a captured file is added to (ImageSourceAction): primary for
 * captured videos, secondary for captured photos.
 */
object SourceStyles {
    private val videos = AssetFilter("ly.img.video.upload", "video/mp4")
    private val images = AssetFilter("ly.img.image.upload", "image/jpeg")

    fun primary(): AssetFilter = videos

    fun secondary(): AssetFilter = images
}
