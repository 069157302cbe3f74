package ly.img.android.pesdk.ui.panels.item;

/** A sprite quick option by its id, under the name that the text configuration builds it by (one class: {@link IconItem}). */
public class W_2 extends IconItem {
    public W_2(int optionId) {
        super(optionId);
    }
}
