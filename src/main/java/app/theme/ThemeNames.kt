package app.theme

/** material3's LocalColorScheme (material.ColorSchemeLocals) under the name that the editor's lambdas read it by. */
val LocalColorScheme: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.ColorScheme>
    get() = material.ColorSchemeLocals.localColorScheme
