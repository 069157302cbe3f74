package theme

/** The app colours that [ThemeLocals.COLORS] holds: its [palette]. */
class AppColors(val palette: AppPalette)

/** A colour palette; [primary] is a packed ARGB colour (as graphics.Color's Long). */
class AppPalette(val primary: Long)
