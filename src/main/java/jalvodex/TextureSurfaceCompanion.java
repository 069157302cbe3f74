package jalvodex;

/** The companion of ly.img.engine.internal.android.TextureSurface (TextureSurface.Companion); it holds no members that are called. */
public final class TextureSurfaceCompanion {
}
