package app.editor.ui


// The dock's item makers that the menu presets (MenuPreset) add to their collector, and the
// dock's own providers that its makers (app.editor2.PanelContentBuilder, AltPanelContentBuilder) give.

/** A menu preset's list builder: the dock's collector that invokes the preset (its items). */
typealias MenuListBuilder = DockItemCollector

/** The menu presets' items (MenuPreset types 0-2), each the dock button at its place in its preset's list (DockItemMaker). */
object MenuItem {
    @JvmField val ITEM_0 = DockItemMaker(0)
    @JvmField val ITEM_2 = DockItemMaker(1)
    @JvmField val ITEM_4 = DockItemMaker(2)
    @JvmField val ITEM_5 = DockItemMaker(3)
    @JvmField val ITEM_6 = DockItemMaker(4)
    @JvmField val ITEM_8 = DockItemMaker(0)
    @JvmField val ITEM_9 = DockItemMaker(1)
    @JvmField val ITEM_10 = DockItemMaker(2)
    @JvmField val ITEM_12 = DockItemMaker(3)
    @JvmField val ITEM_13 = DockItemMaker(4)
    @JvmField val ITEM_14 = DockItemMaker(5)
    @JvmField val ITEM_15 = DockItemMaker(6)
    @JvmField val ITEM_16 = DockItemMaker(0)
    @JvmField val ITEM_17 = DockItemMaker(1)
    @JvmField val ITEM_18 = DockItemMaker(2)
    @JvmField val ITEM_19 = DockItemMaker(3)
    @JvmField val ITEM_20 = DockItemMaker(4)
    @JvmField val ITEM_21 = DockItemMaker(5)
    @JvmField val ITEM_22 = DockItemMaker(6)
    @JvmField val ITEM_23 = DockItemMaker(7)
}

/** The items of MenuPreset's other types, each the dock button at its place in the list. */
object BarItem {
    @JvmField val item1 = DockItemMaker(0)
    @JvmField val item2 = DockItemMaker(1)
    @JvmField val item3 = DockItemMaker(2)
    @JvmField val item4 = DockItemMaker(3)
    @JvmField val item5 = DockItemMaker(4)
    @JvmField val item6 = DockItemMaker(5)
    @JvmField val item7 = DockItemMaker(6)
    @JvmField val item8 = DockItemMaker(7)
    @JvmField val item9 = DockItemMaker(8)
    @JvmField val item10 = DockItemMaker(9)
    @JvmField val item11 = DockItemMaker(10)
    @JvmField val item12 = DockItemMaker(11)
    @JvmField val item13 = DockItemMaker(12)
    @JvmField val item14 = DockItemMaker(13)
    @JvmField val item15 = DockItemMaker(14)
    @JvmField val item16 = DockItemMaker(15)
    @JvmField val item17 = DockItemMaker(16)
    @JvmField val item18 = DockItemMaker(17)
    @JvmField val item19 = DockItemMaker(18)
    @JvmField val item20 = DockItemMaker(19)
}

/** The dock's own icon, tint and label providers (kinds 24-26), the dock buttons' defaults under the makers' names. */
object MenuContentLambda {
    @JvmField val ITEM_24: AddCameraForegroundIcon = AddCameraForegroundIcon.defaultIconProvider
    @JvmField val ITEM_25: AddCameraForegroundIcon = AddCameraForegroundIcon.defaultTintProvider
    @JvmField val ITEM_26: AddCameraForegroundIcon = AddCameraForegroundIcon.defaultLabelProvider

    /** TextStyles.textStyle12's content: no file composes that lambda or says what it draws; composing it fails. */
    @JvmField val ITEM_7: (androidx.compose.runtime.Composer, Int) -> Unit =
        { _, _ -> throw IllegalStateException("MenuContentLambda.ITEM_7 is not written") }
}
