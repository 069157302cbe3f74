package asset;

import config.FrameConfig;

import ninepatch.PatchSettings;

/**
 * A frame asset drawn as a nine-patch (FrameClass registers one for each configured frame that is
 * not among the defaults): its patch layout, its scale relative to the image, and the flag it is
 * made with.
 */
public class NinePatchAsset extends FrameConfig {
    public final PatchSettings patchSettings;
    public final float relativeScale;
    public final boolean flag;

    public NinePatchAsset(String id, PatchSettings patchSettings, float relativeScale, boolean flag) {
        super(id);
        this.patchSettings = patchSettings;
        this.relativeScale = relativeScale;
        this.flag = flag;
    }
}
