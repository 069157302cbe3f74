package app.context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** The camera icon of the upload dropdown's capture item (ui.components.DropdownVideoIcon), built on its first use and kept. */
object AppContextHolder {
    private var cameraIcon: ImageVector? = null

    fun getCameraIcon(): ImageVector {
        cameraIcon?.let { return it }
        val b = ImageVector.Builder("Cameraoutline", 24.dp, 24.dp, 24f, 24f)
        val p = PathBuilder()
        // The body's outline with the viewfinder's bump on top.
        p.moveTo(2f, 7f)
        p.horizontalLineTo(7.5f)
        p.lineTo(9f, 4.5f)
        p.horizontalLineTo(15f)
        p.lineTo(16.5f, 7f)
        p.horizontalLineTo(22f)
        p.verticalLineTo(20f)
        p.horizontalLineTo(2f)
        p.close()
        p.moveTo(3.5f, 8.5f)
        p.verticalLineTo(18.5f)
        p.horizontalLineTo(20.5f)
        p.verticalLineTo(8.5f)
        p.close()
        // The lens: a ring.
        p.moveTo(12f, 9.5f)
        p.arcTo(4f, 4f, 0f, true, true, 12f, 17.5f)
        p.arcTo(4f, 4f, 0f, true, true, 12f, 9.5f)
        p.close()
        p.moveTo(12f, 11f)
        p.arcTo(2.5f, 2.5f, 0f, true, false, 12f, 16f)
        p.arcTo(2.5f, 2.5f, 0f, true, false, 12f, 11f)
        p.close()
        b.addPath(pathData = p.nodes, pathFillType = PathFillType.EvenOdd, fill = SolidColor(Color(4282795599L)))
        return b.build().also { cameraIcon = it }
    }
}
