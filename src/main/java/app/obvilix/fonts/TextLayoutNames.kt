package app.obvilix.fonts

import app.matrix.FloatRect

/** The layout's relative insets ([TextLayout.padding]), under the text layers' name. */
val TextLayout.insets: FloatRect
    get() = padding

/** The layout's line spacing ([TextLayout.lineSpacing]), under the text layers' name. */
var TextLayout.spacing: Float
    get() = lineSpacing
    set(value) {
        lineSpacing = value
    }
