package G

/** The editor's built vector icons under the name that app.editor.compose.BookIconItem imports: app.icons.IconCache. */
typealias IconCache = app.icons.IconCache
