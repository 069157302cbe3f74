package app.contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks one piece of content of a MIME type (androidx.activity's GetContent); the result is its Uri,
 * or null when nothing was picked. [kind] 0 is the only kind that the editor names.
 */
class ContentPickContract(val kind: Int) : ActivityResultContracts.GetContent()
