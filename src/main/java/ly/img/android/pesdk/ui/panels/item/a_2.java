package ly.img.android.pesdk.ui.panels.item;

/**
 * A list item identified by a key, under the compiled form's name (the config blocks and the
 * item selection list read items so); NamedItem is the one that implements it.
 */
public interface a_2 {
    /** The item's key. */
    String b();
}
