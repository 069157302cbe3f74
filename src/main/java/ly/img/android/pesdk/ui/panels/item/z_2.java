package ly.img.android.pesdk.ui.panels.item;

/** The undo/redo toggle item under the name that the configs build it by (one class: {@link ToggleItem3}). */
public class z_2 extends ToggleItem3 {
    public z_2(int optionId, int titleId) {
        super(optionId, titleId);
    }
}
