package material

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

// Binding (README, "The Compose binding"): the theme's typography and its local, under the names
// that app.editor.items' labels read their style from (labelStyle: app.ui4's labelLarge).

typealias SaveState = Typography

object EditorChange {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Typography> = TypographyLocals.localTypography
}
