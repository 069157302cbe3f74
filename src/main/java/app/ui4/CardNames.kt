package app.ui4

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.compose.util.AppHelpers
import app.editor.engine.getVolumeHighIcon

// Binding (README, "The Compose binding"): the composer members, theme styles and icon that
// app/ui4's compiled cards call by these names.

internal fun Composer.isSkipping(): Boolean = skipping

internal fun Composer.skipGroup() = skipToGroupEnd()

internal fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

internal fun <T> Composer.current(local: CompositionLocal<T>): T = consume(local)

/** Set false after a compiled layout creates or reuses its node: Composer.disableReusing(). */
internal var Composer.reusing: Boolean
    get() = throw UnsupportedOperationException("reusing is set only")
    set(value) = if (value) enableReusing() else disableReusing()

/** A label's style (a text button's label: labelLarge). */
internal val Typography.labelStyle: TextStyle
    get() = labelLarge

/** A card's caption style (labelMedium). */
internal val Typography.cardStyle: TextStyle
    get() = labelMedium

/** The editor's volume icon (EngineUtilsKt). */
internal fun AppHelpers.Companion.volumeHighIcon(): ImageVector = getVolumeHighIcon()
