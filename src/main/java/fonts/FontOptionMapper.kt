package fonts

/** The owner of the font list's asset-to-option conversion (app.font.panel.FontEntryResolver keeps it). */
class FontOptionMapper
