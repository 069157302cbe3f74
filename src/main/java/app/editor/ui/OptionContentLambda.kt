/*
 * Offers the same two renderers, an icon and a small label, once for each of three receivers:
 * AssetType, BoxMarker and ActionScope. Each factory returns a receiver-scoped composable. That
 * composable first evaluates the content lambda and then the optional color lambda, both against
 * the same receiver. A missing color falls back to LocalContentColor for icons. For text it falls
 * back to Color.Unspecified, which lets Text take its color from the style or the content color.
 */
package app.editor.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Builds the slot lambdas that draw an option's icon or its label, with an optional color.
internal object OptionContentLambda {

    /**
     * The icon has a null contentDescription, so accessibility treats it as decorative. A null
     * tint lambda is never invoked, and LocalContentColor.current is used in its place.
     */
    fun drawSlotIcon(
        icon: @Composable AssetType.() -> ImageVector,
        tint: (@Composable AssetType.() -> Color)?
    ): @Composable AssetType.() -> Unit = {
        val iconVector = icon()
        val tintColor = tint?.invoke(this)
        Icon(iconVector, contentDescription = null, tint = tintColor ?: LocalContentColor.current)
    }

    /**
     * Adds 4.dp of top padding and uses the labelSmall style. With no color lambda,
     * Color.Unspecified leaves the color to the style or the content color.
     */
    fun drawSlotText(
        label: @Composable AssetType.() -> String,
        color: (@Composable AssetType.() -> Color)?
    ): @Composable AssetType.() -> Unit = {
        val text = label()
        val textStyle = MaterialTheme.typography.labelSmall
        val textColor = color?.invoke(this)
        Text(
            text,
            Modifier.padding(top = 4.dp),
            color = textColor ?: Color.Unspecified,
            style = textStyle
        )
    }

    /**
     * Works like drawSlotIcon, except that the icon and tint lambdas are evaluated with the
     * BoxMarker as their receiver.
     */
    fun drawScopeIcon(
        icon: @Composable BoxMarker.() -> ImageVector,
        tint: (@Composable BoxMarker.() -> Color)?
    ): @Composable BoxMarker.() -> Unit = {
        val iconVector = icon()
        val tintColor = tint?.invoke(this)
        Icon(iconVector, contentDescription = null, tint = tintColor ?: LocalContentColor.current)
    }

    /**
     * The BoxMarker counterpart of drawSlotText, with the same padding, style and color fallback.
     */
    fun drawScopeText(
        label: @Composable BoxMarker.() -> String,
        color: (@Composable BoxMarker.() -> Color)?
    ): @Composable BoxMarker.() -> Unit = {
        val text = label()
        val textStyle = MaterialTheme.typography.labelSmall
        val textColor = color?.invoke(this)
        Text(
            text,
            Modifier.padding(top = 4.dp),
            color = textColor ?: Color.Unspecified,
            style = textStyle
        )
    }

    /**
     * The ActionScope counterpart of drawSlotIcon; the tint falls back to LocalContentColor when
     * the lambda is null.
     */
    fun drawRowIcon(
        icon: @Composable ActionScope.() -> ImageVector,
        tint: (@Composable ActionScope.() -> Color)?
    ): @Composable ActionScope.() -> Unit = {
        val iconVector = icon()
        val tintColor = tint?.invoke(this)
        Icon(iconVector, contentDescription = null, tint = tintColor ?: LocalContentColor.current)
    }

    /**
     * The ActionScope counterpart of drawSlotText, with the same 4.dp top padding and labelSmall
     * style.
     */
    fun drawRowText(
        label: @Composable ActionScope.() -> String,
        color: (@Composable ActionScope.() -> Color)?
    ): @Composable ActionScope.() -> Unit = {
        val text = label()
        val textStyle = MaterialTheme.typography.labelSmall
        val textColor = color?.invoke(this)
        Text(
            text,
            Modifier.padding(top = 4.dp),
            color = textColor ?: Color.Unspecified,
            style = textStyle
        )
    }
}
