package ly.img.android.pesdk.ui.panels.item;

/**
 * A named list item whose name can be changed, under the name that the filter configuration reads
 * items by; NamedItem is the one that implements it.
 */
public interface b_2 {
    void setName(String name);
}
