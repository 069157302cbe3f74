package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemBinder;
import ly.img.android.pesdk.ui.panels.item.BaseItem;

/**
 * Shows an item's name in the first text view of its layout and its thumbnail in the first image
 * view; the thumbnail is loaded once the row is bound (see ItemBinder.updateContent). Items that
 * are not clickable take no touches.
 */
public class DefaultViewHolder extends ItemBinder {
    public final TextView labelView;
    public final ImageView imageView;

    public DefaultViewHolder(View view) {
        super(view);
        labelView = (TextView) findFirst(view, TextView.class);
        imageView = (ImageView) findFirst(view, ImageView.class);
    }

    /** The view itself or the first of its descendants (depth first) of the type; null if none. */
    public static View findFirst(View view, Class type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void bindData(AdapterItem item) {
        if (item instanceof BaseItem) {
            BaseItem baseItem = (BaseItem) item;
            receiveTouches = baseItem.isClickable();
            itemView.setContentDescription(baseItem.getName());
            if (labelView != null) {
                labelView.setText(baseItem.getName());
            }
            if (imageView != null) {
                imageView.setImageBitmap(null);
            }
        }
    }

    @Override
    public void updateContent(Object content) {
        if (content instanceof BaseItem && hasNoArt(((BaseItem) content).getThumbnailSource())) {
            // An option without an icon of its own (IconItem's resource 0) shows its label alone.
            return;
        }
        if (imageView != null && content instanceof BaseItem && ((BaseItem) content).hasThumbnail()) {
            Bitmap thumbnail = ((BaseItem) content).getThumbnailBitmap();
            imageView.setImageBitmap(thumbnail);
        }
    }

    private static boolean hasNoArt(ImageSource source) {
        return source != null && source.getSourceType() == ImageSource.SOURCE_TYPE.RESOURCE && source.getResourceId() == 0;
    }
}
