package ly.img.android.pesdk.ui.panels.item;

/** The focus option item under the name that the configs build it by (one class: {@link FocusItem}). */
public class s_2 extends FocusItem {
    public s_2(int optionId) {
        super(optionId);
    }
}
