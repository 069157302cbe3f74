package ly.img.android.pesdk.ui.adapter;

/** {@link ItemListAdapter} under the font panel's name. */
public final class m_2 extends ItemListAdapter {
}
