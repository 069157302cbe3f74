package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem3;

/**
 * The row of a colour item: its name, and its colour as the background of its image view (of the
 * row when the layout has none).
 */
public class ColorViewHolder extends DefaultViewHolder {
    public ColorViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(AdapterItem item) {
        super.bindData(item);
        if (item instanceof ColorItem3 && ((ColorItem3) item).getColor() != null) {
            View colorView = imageView != null ? imageView : itemView;
            colorView.setBackgroundColor(((ColorItem3) item).getColor().getColor());
        }
    }
}
