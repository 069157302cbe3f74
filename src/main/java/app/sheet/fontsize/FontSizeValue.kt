package app.sheet.fontsize

/** The text sheet's font sizes are the entries of Dg.a_2 (SdkUtils.fontSizeOf finds one). */
typealias FontSizeValue = Dg.a_2
