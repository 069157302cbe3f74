package helpers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import controls.Controls

/** UI helpers that app.actions2's timeline lambda calls in compiled form. */
object UiHelpers {
    @JvmStatic
    fun textRange(start: Int, end: Int): TextRange = TextRange(start, end)

    /**
     * A choice's row: a radio button, marked when [selected], and [title]; a tap on the row calls
     * [onClick]. The modifier and icon the caller leaves at their defaults.
     */
    @JvmStatic
    fun choiceRow(
        selected: Boolean, title: String, @Suppress("UNUSED_PARAMETER") modifier: Any?, @Suppress("UNUSED_PARAMETER") icon: Any?,
        onClick: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = Controls.compose(composer) {
        Row(Modifier.fillMaxWidth().selectable(selected) { onClick.invoke() }, verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected, null)
            Text(title)
        }
    }
}
