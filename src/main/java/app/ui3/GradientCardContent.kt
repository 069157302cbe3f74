/*
 * Composes a remote image inside a box and mirrors its load lifecycle into a shared MutableState.
 * When imageUrl is null, no image is requested and state keeps its previous value. After the
 * image, the current state is read. If it is Error, a TabIcons icon is drawn, aligned within the
 * box.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui3.TabIcons as j0_2
import R0.d
import R0.e
import z0.m

class GradientCardContent(
    private val imageUrl: String?,
    private val cornerRadius: Float,
    private val loading: Boolean,
    private val state: MutableState<EditAction>,
    private val contentScale: ContentScale
) {

    @Composable
    fun BoxScope.renderGradientCard() {
        imageUrl?.let { image ->
            val mutableState = state
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .addHeader("User-Agent", "Example Kit")
                    .build(),
                contentDescription = null,
                // In inspection mode a gradient stands in for the remote image
                placeholder = if (LocalInspectionMode.current) {
                    BrushPlaceholderPainter(X7.e_2.u(listOf(R0.s_2.e, R0.s_2.d)))
                } else {
                    null
                },
                modifier = com.bumptech.glide.e_2.J(o0.n0_2.f(Modifier), cornerRadius),
                colorFilter = if (loading) X7.e_2.x(5, z0.G_2.a.current.m()) else null,
                onLoading = { mutableState.value = EditAction.Loading },
                onSuccess = { mutableState.value = EditAction.Success },
                onError = { mutableState.value = EditAction.Error },
                contentScale = contentScale
            )
        }
        // Reading state.value during composition makes this block recompose whenever a callback
        // changes it.
        val stateValue = state.value
        if (stateValue == EditAction.Error) {
            j0_2.b(S.e_2.r(), null, o0.n0_2.l(Modifier, 18f).align(M0.a_2.e))
        }
    }
}
