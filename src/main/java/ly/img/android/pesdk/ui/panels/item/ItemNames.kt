package ly.img.android.pesdk.ui.panels.item

// The configs' names for the item classes (the panels read the lists back under the real names).
typealias a0_2 = OptionItem2
typealias z_2 = ToggleItem3
typealias s_2 = FocusItem
typealias G_2 = RatioSpaceItem
typealias H_2 = SpaceItem
typealias N_2 = ToggleItem
typealias O_2 = ObviLixItem
typealias L_2 = ColorItem
typealias M_2 = ColorFillItem
typealias P_2 = ImageItem
typealias F_2 = SubOptionItem
typealias C_2 = OptionItem
typealias c0_2 = TextItem

/** The option id, under the name that the tool list filters read. */
val OptionItem.a: Int
    get() = optionId
typealias ListItem = CropItem
typealias Q_2 = IconItem
typealias y_2 = FocusModeItem
