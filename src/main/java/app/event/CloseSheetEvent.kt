package app.event

import app.upload.asset.Action

/**
 * The editor event that closes the open sheet (EditorController sends it on back below the
 * threshold with true, and on a page change or entering preview with false).
 */
class CloseSheetEvent(val animate: Boolean) : Action
