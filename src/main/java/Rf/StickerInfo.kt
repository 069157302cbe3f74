package Rf

/** An option item's local configuration. */
interface l_2

/** The selected block's info (loadStickerInfo): the selection snapshot that the value scopes read. */
typealias o_2 = app.fill.Selection2
