package diff

import androidx.recyclerview.widget.DiffUtil
import ly.img.android.pesdk.giphy.data.Data

/** Tells the giphy grid which gifs of two pages are the same gif (same id) and unchanged (same preview). */
class DataDiffCallback : DiffUtil.ItemCallback<Data>() {
    override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean =
        oldItem.images?.previewGif?.url == newItem.images?.previewGif?.url
}
