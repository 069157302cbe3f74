package pages

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The timeline's block models of one track in display order (app.track.PageRef.blocks): the list
 * that pesdk utils' FunctionAdapter kind 5 keys its items by (each element an app.ui.compose5.PageModel).
 */
typealias PageModelList = SnapshotStateList<Any?>
