package app.history

/** A step of the editor's history as its panel shows it (app.editor.panels.HistoryPanel): its label. */
class HistoryEntry(val label: String)

/** The history's steps as a grid shows them (app.editor.engine.AssetGrid). */
class HistoryList(val entries: List<HistoryEntry>)
