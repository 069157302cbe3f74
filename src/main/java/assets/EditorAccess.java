package assets;

/** The companion of the engine's AssetSource; nothing is called on it. */
public final class EditorAccess {
}
