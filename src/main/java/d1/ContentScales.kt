package d1

import androidx.compose.ui.layout.ContentScale

/** Binding: Compose's ContentScale under d1.k_2 (a: Crop). */
object k_2 {
    @JvmField
    val a: ContentScale = ContentScale.Crop
}
