package app.editor.ui

import androidx.annotation.StringRes
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.assets.model.LibraryCategory
import app.assets.selection.CategorySelection
import app.editor.SystemCameraClick
import app.editor.engine.scene
import app.scene.assets.SceneMode
import app.slider.CropSheetType
import app.ui.compose.ComposeFunction4
import app.upload.asset.TypedAsset
import ly.img.android.pesdk.ui.R

// The dock's five buttons as DockComposables builds them (crop, effect, elements library, camera
// and overlays library): their colours, icon and label contents and actions (their default
// providers: AddCameraForegroundIcon).

/** A dock button's colour (scope, enabled, composer, changed): the content colour it draws in, packed. */
class DockButtonColor : ComposeFunction4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, enabled: Any?, composer: Any?, changed: Any?): Any? =
        (composer as Composer).consume(LocalContentColor).value.toLong()
}

/** The five dock buttons' colour providers. */
object Composer2 {
    @JvmField
    val toolbarColorProvider: ComposeFunction4<Any?, Any?, Any?, Any?, Any?> = DockButtonColor()

    @JvmField
    val colorDockColorProvider: ComposeFunction4<Any?, Any?, Any?, Any?, Any?> = DockButtonColor()

    @JvmField
    val shapeColorProvider: ComposeFunction4<Any?, Any?, Any?, Any?, Any?> = DockButtonColor()

    @JvmField
    val iconColorProvider: ComposeFunction4<Any?, Any?, Any?, Any?, Any?> = DockButtonColor()

    @JvmField
    val fillColorProvider: ComposeFunction4<Any?, Any?, Any?, Any?, Any?> = DockButtonColor()
}

/**
 * A dock button's content slot (its icon or label) as a provider (scope, composer, changed), drawn
 * through the composer that its caller hands in.
 */
abstract class DockSlotContent(private val content: @Composable () -> Unit) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as Any as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun DockIcon(icon: ImageVector) = Icon(icon, contentDescription = null)

@Composable
private fun DockLabel(@StringRes label: Int) = Text(stringResource(label))

/** The overlays library button's icon and label. */
object BackgroundBrushProvider : DockSlotContent({ DockIcon(Icons.Filled.AddCircle) })

object SecondaryLabelComposable : DockSlotContent({ DockLabel(R.string.dock_button_overlays) })

/** The effect button's icon and label. */
object AddShapeIcon : DockSlotContent({ DockIcon(Icons.Filled.Star) })

object TextComposable : DockSlotContent({ DockLabel(R.string.dock_button_effect) })

/** The elements library button's icon and label. */
object AddStickerIcon : DockSlotContent({ DockIcon(Icons.Filled.Add) })

object TextComposable3 : DockSlotContent({ DockLabel(R.string.ly_img_editor_asset_library_title_elements) })

/** The camera button's icon and label. */
object AddCameraForegroundIcon2 : DockSlotContent({ DockIcon(Icons.Filled.Face) })

object TitleLabelComposable : DockSlotContent({ DockLabel(R.string.dock_button_camera) })

/** The crop button's icon and label. */
object FillIcon : DockSlotContent({ DockIcon(Icons.Filled.Edit) })

object FillIcon2 : DockSlotContent({ DockLabel(R.string.dock_button_crop) })

/** Opens the sheet of [type] through the editor's controller (its TypedAsset event). */
private fun DockScope.openSheet(type: asset.AssetType) {
    editor.events().sendAction(TypedAsset(type))
}

/** The overlays library button: opens the library's overlays category in the sheet. */
object LoadImagesAction : (DockScope) -> Unit {
    override fun invoke(scope: DockScope) = scope.openSheet(CategorySelection(ly.img.android.pesdk.ui.panels.r_2.i().overlays))
}

/** The effect button: opens the effect sheet of the page. */
object SendAction : (DockScope) -> Unit {
    override fun invoke(scope: DockScope) = scope.openSheet(EffectSheetType())
}

/** The elements library button: opens the library's elements category in the sheet. */
object DispatchInitAction : (DockScope) -> Unit {
    override fun invoke(scope: DockScope) = scope.openSheet(CategorySelection(LibraryCategory.sectionKey.value as LibraryCategory))
}

/** The camera button: captures a photo (a video in a video scene) into a new file and adds it to the scene. */
object TempImageCaptureAction : (DockScope) -> Unit {
    override fun invoke(scope: DockScope) {
        val video = scope.editor.engine().scene.getMode() == SceneMode.VIDEO
        scope.editor.events().sendAction(SystemCameraClick(video, null, false))
    }
}

/** The crop button: opens the crop sheet. */
object FillIcon3 : (DockScope) -> Unit {
    override fun invoke(scope: DockScope) = scope.openSheet(CropSheetType())
}

/** The effect sheet: it neither expands, hides nor locks. */
class EffectSheetType : asset.AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}
