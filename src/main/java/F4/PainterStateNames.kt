package F4

import coil.compose.AsyncImagePainter

// Binding (README, "Library names"): Coil Compose's AsyncImagePainter states under F4, as an image
// composable's loading, success and error callbacks hand them on (StateSetterLambda 11-13).

typealias i_2 = AsyncImagePainter.State.Loading

typealias j_2 = AsyncImagePainter.State.Success

typealias h_2 = AsyncImagePainter.State.Error
