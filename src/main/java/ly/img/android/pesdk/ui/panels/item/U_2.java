package ly.img.android.pesdk.ui.panels.item;

/** The text colour options under the name that the text configuration builds them by (one class: {@link BlendItem}). */
public class U_2 extends BlendItem {
    public U_2(int optionId) {
        super(optionId);
    }
}
