package app.swipe

// Binding (README, "The Compose binding"): material3's ColorScheme, and the roles the files read
// from it, as packed colour values (compiled form).

typealias ColorScheme = androidx.compose.material3.ColorScheme

/** The colour of secondary text: material3's onSurfaceVariant. */
fun androidx.compose.material3.ColorScheme.secondaryText(): Long = onSurfaceVariant.value.toLong()

/** The colour of divider lines: material3's outlineVariant. */
fun androidx.compose.material3.ColorScheme.dividerColor(): Long = outlineVariant.value.toLong()

/** material3's ColorScheme under its obfuscated name (app.util2.CoreUtils' settings dialog). */
typealias E_2 = androidx.compose.material3.ColorScheme

/** The colour of content on the surface: material3's onSurface, packed (its getter q in compiled form). */
fun androidx.compose.material3.ColorScheme.q(): Long = onSurface.value.toLong()

/** material3's LocalColorScheme (material.ColorSchemeLocals) under its holder's obfuscated name. */
object G_2 {
    val a: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.ColorScheme>
        get() = material.ColorSchemeLocals.localColorScheme
}

/** The scheme's primary, primary container, outline and on-surface-variant colours, as packed Long (the asset library's calls). */
fun androidx.compose.material3.ColorScheme.primary(): Long = primary.value.toLong()

fun androidx.compose.material3.ColorScheme.primaryContainer(): Long = primaryContainer.value.toLong()

fun androidx.compose.material3.ColorScheme.outline(): Long = outline.value.toLong()

fun androidx.compose.material3.ColorScheme.onSurfaceVariant(): Long = onSurfaceVariant.value.toLong()

/** The scheme's background colour, packed (its getter n in compiled form: the 14th role, as q the 17th is onSurface). */
fun androidx.compose.material3.ColorScheme.n(): Long = background.value.toLong()

/** material3's LocalColorScheme under the name that the top bar's icons read it by. */
object ColorSchemeKeys {
    val LocalScheme: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.ColorScheme>
        get() = material.ColorSchemeLocals.localColorScheme

    /** The same local under the name that the permission buttons' content reads it by. */
    val LOCAL_COLOR_SCHEME: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.ColorScheme>
        get() = material.ColorSchemeLocals.localColorScheme

    /** The same local under the name that app/ui3's DisabledContentTint reads it by. */
    val localColorScheme: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.ColorScheme>
        get() = material.ColorSchemeLocals.localColorScheme
}

/** The tint of an icon button's icon: material3's onSurfaceVariant, packed. */
fun androidx.compose.material3.ColorScheme.iconTint(): Long = onSurfaceVariant.value.toLong()

/** The colour of content on the surface (a permission button's icon while not granted): material3's onSurface, packed. */
fun androidx.compose.material3.ColorScheme.contentColor(): Long = onSurface.value.toLong()

/** A tinted TextButton's content colour (ContentWrapper's confirm buttons): material3's error, packed. */
fun androidx.compose.material3.ColorScheme.b(): Long = error.value.toLong()

/** The capture button's border (ExtraFieldParser): material3's outline, packed. */
fun androidx.compose.material3.ColorScheme.f(): Long = outline.value.toLong()
