package ly.img.android.pesdk.ui.panels.item;

/** The colour option item under the name that the configs build it by (one class: {@link ColorItem2}). */
public class h_2 extends ColorItem2 {
    public h_2(int color) {
        super(color);
    }
}
