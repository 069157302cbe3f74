/*
 * Holds every argument of one ComponentContent call and replays that call when invoked with a new
 * Composer, so the content can be recomposed on its own. The file-level suppression lets it call
 * the Compose runtime's non-public updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.indicator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComponentContentLambda(
    val `$modifier`: Modifier,
    val `$onClick`: Function2<Composer, Int, Unit>?,
    val `$labelContent`: Function2<Composer, Int, Unit>?,
    val `$interactions`: Function3<PathUtils, Composer, Int, Unit>?,
    val `$toggles`: Function2<Composer, Int, Unit>?,
    val `$outcomes`: Function2<Composer, Int, Unit>?,
    val `$isChecked`: Function2<Composer, Int, Unit>?,
    val `$$this$Switch`: Function2<Composer, Int, Unit>?,
    val `$enabled`: Boolean,
    val `$borderSize`: Float,
    val `$tabs`: Function2<Composer, Int, Unit>?,
    val `$isHovered`: Function2<Composer, Int, Unit>?,
    val `$resources`: PaddingValues,
    val `$$changed`: Int,
    val `$$changed1`: Int
) :
    Function2<Composer, Int, Unit> {
    /**
     * The changed argument of invoke is ignored. The first captured flag word gets its lowest bit
     * set with or 1 before updateChangedFlags, while the second word only passes through
     * updateChangedFlags. $resources is passed as the height parameter.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComponentContent(
            modifier = `$modifier`,
            onClick = `$onClick`,
            labelContent = `$labelContent`,
            interactions = `$interactions`,
            toggles = `$toggles`,
            outcomes = `$outcomes`,
            isChecked = `$isChecked`,
            `$this$Switch` = `$$this$Switch`,
            enabled = `$enabled`,
            borderSize = `$borderSize`,
            tabs = `$tabs`,
            isHovered = `$isHovered`,
            height = `$resources`,
            composer = composer,
            changed = updateChangedFlags(`$$changed` or 1),
            changed1 = updateChangedFlags(`$$changed1`)
        )
    }
}
