package app.media

import app.imaging.SourceStyles
import app.sources.AssetFilter

/** The upload asset sources that a picked file goes to, by its media type (SourceStyles' two sources). */
object MediaTypes {
    fun video(): AssetFilter = SourceStyles.primary()

    fun image(): AssetFilter = SourceStyles.secondary()
}
