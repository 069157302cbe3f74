package assets;

/**
 * A merged holder: its kind and flag, and the implementation that it forwards to (impl; the window
 * insets controller's software keyboard controller is made with kind 0 and flag 0).
 */
public class AssetType {
    public final int kind;
    public final int flag;
    public Object impl;

    public AssetType(int kind, int flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
