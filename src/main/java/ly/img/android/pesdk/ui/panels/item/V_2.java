package ly.img.android.pesdk.ui.panels.item;

/** A text option by its id, under the name that the text configuration builds it by (one class: {@link IconItem}). */
public class V_2 extends IconItem {
    public V_2(int optionId) {
        super(optionId);
    }
}
