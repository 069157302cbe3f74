package theme

/** The app colours ([ThemeLocals.COLORS]) under the name that app.actions2's lambdas cast them to. */
typealias Palette = AppColors
