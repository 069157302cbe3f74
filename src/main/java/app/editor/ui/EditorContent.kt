package app.editor.ui

/** The choice that a text toggle row shows (app.util.AppUtils.TextToggleRow's value, any choice: a font option's label is drawn in its font). */
typealias EditorContent = Any
