package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import app.settings.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.panels.item.ColorItem3
import ly.img.android.pesdk.ui.widgets.HorizontalListView

/**
 * Base of the panels that pick a colour for the current layer from a list of colour items: the
 * list shows [colorList], the item of the current [color] selected; a click sets [color].
 */
abstract class ColorOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    /** The colour items offered. */
    abstract val colorList: List<*>

    /** The colour of the current layer, as an ARGB int. */
    abstract var color: Int

    /** The list of colours, once attached. */
    var colorAdapter: ItemListAdapter? = null
        private set

    override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_color_option

    override fun onAttached(context: Context, panelView: View) {
        val adapter = ItemListAdapter()
        adapter.setItems(colorList)
        adapter.setSelectedItem(colorList.firstOrNull { (it as? ColorItem3)?.color?.color == color } as? ColorItem3)
        adapter.itemClickListener = ItemClickListener { item ->
            if (item is ColorItem3) color = item.color.color
        }
        colorAdapter = adapter
        panelView.findViewById<HorizontalListView>(R.id.colorList)?.adapter = adapter
    }
}
