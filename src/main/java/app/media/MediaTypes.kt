package app.media

import app.imaging.SourceStyles
import app.sources.AssetFilter

/** The upload asset sources that a picked file goes to, by its media type (SourceStyles' two sources). */
object MediaTypes {
    fun video(): AssetFilter = SourceStyles.primary()

    fun image(): AssetFilter = SourceStyles.secondary()
}

/** A gallery's media item as its row shows it (app.ui5.ListItem.mediaRow): its label. */
class MediaItem(val label: String)
