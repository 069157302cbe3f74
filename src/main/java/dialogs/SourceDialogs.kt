package dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ly.img.android.pesdk.ui.R

/** The source dialog's two choices: pick a file ([onChooseFile]) or capture with the camera ([onUseCamera]). */
@Composable
fun SourceChoices(onChooseFile: () -> Unit, onUseCamera: () -> Unit) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(
            text = stringResource(R.string.source_dialog_choose_file),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onChooseFile).padding(horizontal = 24.dp, vertical = 16.dp),
        )
        Text(
            text = stringResource(R.string.source_dialog_use_camera),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onUseCamera).padding(horizontal = 24.dp, vertical = 16.dp),
        )
    }
}
