package app.editor.engine

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.assets.model.AssetType
import app.wrapped.WrappedAsset
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import ly.img.android.pesdk.ui.R

// The rows of AssetLibraryList (EngineUtilsKt): audio assets with a preview player, text assets.

/** The player that previews the list's audio assets (released when the list leaves composition). */
fun createAudioPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

/** What the list shows when the source has no assets of [assetType]. */
@Composable
fun EmptyAssetsContent(assetType: AssetType) {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(
            stringResource(R.string.editor_assets_empty),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * An audio asset's row: its play button previews the asset's uri ("uri" meta) with the list's
 * player, one asset at a time ([playingAsset]); a second tap stops it.
 */
@Composable
fun AudioAssetItem(
    asset: WrappedAsset,
    playingAsset: MutableState<WrappedAsset?>,
    player: () -> ExoPlayer,
    onClick: (WrappedAsset) -> Unit,
    onLongClick: (WrappedAsset) -> Unit,
) {
    val playing = playingAsset.value == asset
    Row(
        combinedClickableModifier(Modifier.fillMaxWidth(), { onLongClick(asset) }, { onClick(asset) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = {
            val audioPlayer = player()
            if (playing) {
                audioPlayer.stop()
                playingAsset.value = null
            } else {
                val uri = asset.asset.meta?.get("uri")
                if (uri != null) {
                    audioPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(uri)))
                    audioPlayer.prepare()
                    audioPlayer.play()
                    playingAsset.value = asset
                }
            }
        }) {
            Icon(if (playing) Icons.Filled.Close else Icons.Filled.PlayArrow, contentDescription = null)
        }
        Text(asset.asset.meta?.get("uri")?.let { Uri.parse(it).lastPathSegment } ?: "", Modifier.weight(1f))
    }
}

/** A text asset's row: the name of its typeface. */
@Composable
fun TextAssetItem(
    asset: WrappedAsset.TextAsset,
    onClick: (WrappedAsset) -> Unit,
    onLongClick: (WrappedAsset) -> Unit,
) {
    Box(combinedClickableModifier(Modifier.fillMaxWidth().padding(16.dp), { onLongClick(asset) }, { onClick(asset) })) {
        Text(asset.asset.payload?.typeface?.name ?: "", style = MaterialTheme.typography.bodyLarge)
    }
}
