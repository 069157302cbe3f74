package ly.img.android.pesdk.ui.panels.item

// The configs' names for the item classes (the panels read the lists back under the real names).
typealias N_2 = ToggleItem
typealias O_2 = ObviLixItem
typealias L_2 = ColorItem
typealias M_2 = ColorFillItem
typealias P_2 = ImageItem
typealias C_2 = OptionItem
typealias c0_2 = TextItem

/** The option id, under the name that the tool list filters read. */
val OptionItem.a: Int
    get() = optionId
typealias ListItem = CropItem
typealias Q_2 = IconItem
typealias y_2 = FocusModeItem

/** The text design's invert toggle (option 0 of its quick options). */
typealias ObviLixInvertOption = ToggleItem
