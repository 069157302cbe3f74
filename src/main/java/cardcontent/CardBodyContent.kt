package cardcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The card's body: its entry's number ([index] + 1) in the provided content colour; a tap hands [action] the index. */
@Composable
fun CardBodyContent(action: Function1<Any?, Any?>, index: Int) {
    Text(
        (index + 1).toString(),
        Modifier.fillMaxWidth().clickable { action.invoke(index) }.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
