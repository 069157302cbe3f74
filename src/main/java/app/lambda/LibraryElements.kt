package app.lambda

import app.assets.getLibraryElementsIcon
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import app.scene.assets.SceneMode
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.panels.PanelIconFactory

/**
 * The library's "elements" category (ScreenSetupHandler's SCRIPTS tab): every section of the other
 * categories in one, in the order the tabs show them; the video-only ones ([videos], [audios]) only
 * for a video scene. (PanelIconFactory is the facade the caller names; it is in main's build, so
 * this is an extension beside the caller.)
 */
fun PanelIconFactory.select(
    images: LibraryCategory,
    videos: LibraryCategory,
    audios: LibraryCategory,
    text: LibraryCategory,
    shapes: LibraryCategory,
    stickers: LibraryCategory,
    mode: SceneMode,
): LibraryCategory {
    val video = mode == SceneMode.VIDEO
    val categories = listOfNotNull(images, if (video) videos else null, if (video) audios else null, text, shapes, stickers)
    val sections = categories.flatMap { (it.content as Sections).sections }
    val title = R.string.ly_img_editor_asset_library_title_elements
    val icon = getLibraryElementsIcon()
    return LibraryCategory(title, icon, icon, false, Sections(title, sections))
}
