package ly.img.android.pesdk.ui.panels.item;

/** The ratio space item under the name that the configs build it by (one class: {@link RatioSpaceItem}). */
public class G_2 extends RatioSpaceItem {
    public G_2() {
        super();
    }
}
