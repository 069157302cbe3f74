package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Paint;

/** The text alignment option under the name that the text configuration builds it by (one class: {@link AlignItem}). */
public class T_2 extends AlignItem {
    public T_2(Paint.Align startAlign) {
        super(startAlign);
    }
}
