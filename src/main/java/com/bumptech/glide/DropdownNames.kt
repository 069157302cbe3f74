package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupProperties

// Binding (README, "The Compose binding"): c_2.b with a popup's properties and a column
// content (a member of c_2, which forwards here) is material3's DropdownMenu in compiled form (expanded, onDismissRequest, modifier,
// offset as a packed DpOffset, properties, content); its JVM name is mangled, so it is reached by
// reflection.
private val dropdownMenuMethod by lazy {
    val int = Int::class.javaPrimitiveType
    Class.forName("androidx.compose.material3.AndroidMenu_androidKt").getMethod(
        "DropdownMenu-ILWXrKs", Boolean::class.javaPrimitiveType, Function0::class.java, Modifier::class.java,
        Long::class.javaPrimitiveType, PopupProperties::class.java, Function3::class.java, Composer::class.java, int, int,
    )
}

internal fun dropdownMenu(
    expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, properties: PopupProperties?,
    content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
) {
    dropdownMenuMethod.invoke(null, expanded, onDismissRequest, modifier, offset, properties, content, composer, changed, defaults)
}

/** Binding: the rectangle of a bring-into-view request (app.geometry.OffsetValue), as given. */
fun toOffsetValue(rect: androidx.compose.ui.geometry.Rect): app.geometry.OffsetValue = rect
