package ly.img.android.pesdk.ui.panels.item;

/** The custom colour item under the name that the configs build it by (one class: {@link CustomColorItem}). */
public class l_2 extends CustomColorItem {
    public l_2() {
        super();
    }
}
