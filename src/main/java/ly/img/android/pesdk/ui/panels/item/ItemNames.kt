package ly.img.android.pesdk.ui.panels.item

// The configs' names for the item classes (the panels read the lists back under the real names).
typealias C_2 = OptionItem

/** The option id, under the name that the tool list filters read. */
val OptionItem.a: Int
    get() = optionId
typealias ListItem = CropItem

/** The text design's invert toggle (option 0 of its quick options). */
typealias ObviLixInvertOption = ToggleItem
