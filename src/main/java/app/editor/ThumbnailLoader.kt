/*
 * Loads one thumbnail for a page's block and writes it into the editor's page list state. The
 * engine's first result is turned into a bitmap on the Default dispatcher. A fresh PageItem
 * carrying that bitmap then replaces every page with the same block, including the selected page.
 */
package app.editor

import android.graphics.Bitmap
import app.editor.engine.block
import app.editor.engine.thumbnailAt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ly.img.engine.VideoThumbnailResult

class ThumbnailLoader(
  private val originalPage: PageItem,
  private val viewModel: EditorController,
  private val targetWidth: Int,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Any failure or null result from the engine returns early and leaves the state untouched.
    val thumbnailResult: VideoThumbnailResult = runCatching {
      viewModel.engine.block.thumbnailAt(
        originalPage.block,
        targetWidth,
        0.1,
        1,
      ).first()
    }.getOrNull() ?: return

    val bitmap: Bitmap = withContext(Dispatchers.Default) {
      thumbnailResult.toBitmap()
    }

    // Fresh page item carrying the loaded thumbnail
    val pageUpdated = PageItem(originalPage.block, false)
    pageUpdated.bitmap = bitmap

    // Update the state with the loaded thumbnail
    viewModel.editState.update { state ->
      (state as EditorUiViewState).copy(
        pagesState = state.pagesState?.let { pages ->
          pages.copy(
            pages = (pages.pages as List<PageItem>).map {
              if (it.block == pageUpdated.block) {
                pageUpdated
              } else {
                it
              }
            },
            selectedPage = run {
              // Keeps the current selection when no page equals it; a selected
              // page with the same block is swapped for it.
              var selected = pages.selectedPage
              for (page in pages.pages as List<PageItem>) {
                // When several pages equal the selection, the last match wins.
                if (page == pages.selectedPage) {
                  selected = if (page.block == pageUpdated.block) {
                    pageUpdated
                  } else {
                    page
                  }
                }
              }
              selected
            },
          )
        },
      )
    }
  }
}
