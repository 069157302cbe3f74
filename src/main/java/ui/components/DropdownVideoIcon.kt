/*
 * Composes two dropdown items whose labels and icons depend on whether mediaType contains "video".
 * The first item's icon is drawn as a vector on first use and kept in the shared audioIcon or
 * photosIcon field, so later compositions reuse it. Clicking it calls onClick through SwitchLambda
 * with mediaType and cameraFilter. The second item uses the camera icon from AppContextHolder and
 * a remembered Icons callback over selected and onSelectChange.
 */
package ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.actions.Icons
import app.context.AppContextHolder
import app.editor.engine.audioIcon
import app.filters.AssetFilter
import app.icons.photosIcon
import app.lambda.SwitchLambda
import app.menu.dropdownItemIcon

class DropdownVideoIcon(
  private val mediaType: String,
  private val selected: MutableState<Boolean>,
  private val onSelectChange: (AssetFilter?) -> Unit,
  changed: Int,
  private val onClick: (String?, AssetFilter?) -> Unit,
  private val cameraFilter: AssetFilter,
) {

  @Composable
  fun ColumnScope.DropdownSelectItems() {
    // Despite its name, this flag only records whether mediaType contains "video"; it picks both
    // labels, the first icon and the second callback's argument.
    var hasAudioPermission = mediaType.contains("video")
    val labelId =
      if (hasAudioPermission) 2131886426 else 2131886425
    var icon =
      if (hasAudioPermission) audioIcon else photosIcon
    // Each branch builds only while its cache is null; once the cache is filled, icon keeps the
    // value read above.
    if (hasAudioPermission) {
      if (audioIcon == null) {
        val b = ImageVector.Builder("Videolibraryoutline", 24.dp, 24.dp, 24f, 24f)
        val p = PathBuilder()
        // The first subpath is a triangle from (11.5,5.5) to (18.5,10) to (11.5,14.5), inside the
        // 24 by 24 viewport.
        p.moveTo(11.5f, 14.5f)
        p.lineTo(18.5f, 10f)
        p.lineTo(11.5f, 5.5f)
        p.verticalLineTo(14.5f)
        p.close()
        // The outer rounded frame spans x 6 to 22 and y 2 to 18 and winds opposite to the inner
        // rectangle drawn next, so NonZero fill leaves that rectangle hollow.
        p.moveTo(8f, 18f)
        p.curveTo(7.45f, 18f, 6.9793f, 17.8043f, 6.588f, 17.413f)
        p.curveTo(6.1967f, 17.0217f, 6.0007f, 16.5507f, 6f, 16f)
        p.verticalLineTo(4f)
        p.curveTo(6f, 3.45f, 6.196f, 2.9793f, 6.588f, 2.588f)
        p.curveTo(6.98f, 2.1967f, 7.4507f, 2.0007f, 8f, 2f)
        p.horizontalLineTo(20f)
        p.curveTo(20.55f, 2f, 21.021f, 2.196f, 21.413f, 2.588f)
        p.curveTo(21.805f, 2.98f, 22.0007f, 3.4507f, 22f, 4f)
        p.verticalLineTo(16f)
        p.curveTo(22f, 16.55f, 21.8043f, 17.021f, 21.413f, 17.413f)
        p.curveTo(21.0217f, 17.805f, 20.5507f, 18.0007f, 20f, 18f)
        p.horizontalLineTo(8f)
        p.close()
        p.moveTo(8f, 16f)
        p.horizontalLineTo(20f)
        p.verticalLineTo(4f)
        p.horizontalLineTo(8f)
        p.verticalLineTo(16f)
        p.close()
        // An L-shaped strip along the left and bottom edges sits behind the main frame.
        p.moveTo(4f, 22f)
        p.curveTo(3.45f, 22f, 2.9793f, 21.8043f, 2.588f, 21.413f)
        p.curveTo(2.1967f, 21.0217f, 2.0007f, 20.5507f, 2f, 20f)
        p.verticalLineTo(6f)
        p.horizontalLineTo(4f)
        p.verticalLineTo(20f)
        p.horizontalLineTo(18f)
        p.verticalLineTo(22f)
        p.horizontalLineTo(4f)
        p.close()
        b.addPath(
          pathData = p.nodes,
          pathFillType = PathFillType.NonZero,
          fill = SolidColor(Color(4282795599L)),
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineMiter = 4f,
        )
        icon = b.build()
        audioIcon = icon
      }
    } else if (photosIcon == null) {
      // The inner square from 8 to 20 winds opposite to the rounded outer frame drawn after it, so
      // NonZero fill leaves it hollow.
      val b = ImageVector.Builder("Photolibraryoutline", 24.dp, 24.dp, 24f, 24f)
      val p = PathBuilder()
      p.moveTo(20f, 4f)
      p.verticalLineTo(16f)
      p.horizontalLineTo(8f)
      p.verticalLineTo(4f)
      p.horizontalLineTo(20f)
      p.moveTo(20f, 2f)
      p.horizontalLineTo(8f)
      p.curveTo(6.9f, 2f, 6f, 2.9f, 6f, 4f)
      p.verticalLineTo(16f)
      p.curveTo(6f, 17.1f, 6.9f, 18f, 8f, 18f)
      p.horizontalLineTo(20f)
      p.curveTo(21.1f, 18f, 22f, 17.1f, 22f, 16f)
      p.verticalLineTo(4f)
      p.curveTo(22f, 2.9f, 21.1f, 2f, 20f, 2f)
      p.close()
      // Two peaks at (11.5,11.67) and (15.67,10.83) with a dip at (13.19,13.93) stand on a base
      // along y 15 from x 9 to 19.
      p.moveTo(11.5f, 11.67f)
      p.lineTo(13.19f, 13.93f)
      p.lineTo(15.67f, 10.83f)
      p.lineTo(19f, 15f)
      p.horizontalLineTo(9f)
      p.lineTo(11.5f, 11.67f)
      p.close()
      p.moveTo(2f, 6f)
      p.verticalLineTo(20f)
      p.curveTo(2f, 21.1f, 2.9f, 22f, 4f, 22f)
      p.horizontalLineTo(18f)
      p.verticalLineTo(20f)
      p.horizontalLineTo(4f)
      p.verticalLineTo(6f)
      p.horizontalLineTo(2f)
      p.close()
      b.addPath(
        pathData = p.nodes,
        pathFillType = PathFillType.NonZero,
        fill = SolidColor(Color(4282795599L)),
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineMiter = 4f,
      )
      icon = b.build()
      photosIcon = icon
    }
    // icon is non-null here, because either the cache was already set or the branch above just
    // built it.
    dropdownItemIcon(
      label = labelId,
      icon = icon!!,
      onClick = SwitchLambda(onClick, mediaType, cameraFilter, 22)
    )
    var labelId2 = 2131886634
    if (hasAudioPermission) {
      labelId2 = 2131886635
    }

    dropdownItemIcon(
      labelId2,
      AppContextHolder.getCameraIcon(),
      onClick = remember(
        selected,
        onSelectChange,
        hasAudioPermission
      ) { Icons(onSelectChange, hasAudioPermission, selected, 3) }
    )
  }
}
