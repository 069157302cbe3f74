/*
 * Holds one preview image cell of a GifPreviewAdapter. A click hides the soft keyboard and passes
 * the item's original image URL, wrapped as an ImageSource, to the adapter's sticker listener.
 */
package giphy

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import license.AppContext
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.backend.decoder.ImageSource

class GifViewHolder(parent: GifPreviewAdapter, view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {
    val gifImageView: ImageView = itemView.requireViewById(R.id.image)

    /** The preview view under the name that the adapter binds it by. */
    @JvmField
    val imageView: ImageView = gifImageView
    val owner = parent

    /**
     * Sets the image's width-to-height ratio from the adapter's spacing. For example, a spacing of
     * 2 gives "2:1".
     */
    init {
        itemView.setOnClickListener(this)
        (gifImageView.getLayoutParams() as ConstraintLayout.LayoutParams).dimensionRatio = "${owner.spacing}:1"
    }

    override fun onClick(v: View) {
        // Looks up the item by the position bound at click time, not at creation.
        val gifData = owner.getItem(bindingAdapterPosition)

        // hide keyboard on sticker click
        val view = itemView
        (AppContext.get().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )

        // If the item, its images, original or URL is null, the click ends here without notifying
        // the listener.
        val url = gifData?.images?.original?.url ?: return
        val imageSource = ImageSource.create(Uri.parse(url))
        owner.stickerSelectedListener.onStickerSelected(imageSource)
    }
}
