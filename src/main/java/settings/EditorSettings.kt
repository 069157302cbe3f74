package settings

/** The bottom sheet's settings that SheetStateSync follows: whether the sheet expands for content that it shows. */
class EditorSettings(val expandSheet: Boolean)
