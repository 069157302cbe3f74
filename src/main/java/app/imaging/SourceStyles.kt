package app.imaging

import app.sources.AssetFilter

/**
 * The two upload asset sources a captured file is added to (ImageSourceAction): primary for
 * captured videos, secondary for captured photos.
 */
object SourceStyles {
    private val videos = AssetFilter()
    private val images = AssetFilter()

    fun primary(): AssetFilter = videos

    fun secondary(): AssetFilter = images
}
