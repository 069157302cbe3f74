package app.font.panel

/** The font panel's pages, which FlagSetter's cases 12-16 switch between: the main page, the font list and the weight list. */
enum class r_2 { Main, SelectFont, SelectFontWeight }
