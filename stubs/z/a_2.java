package z;

import androidx.core.util.Consumer;

import java.util.ArrayList;

/**
 * Stand-in for CameraX's merged consumers (CameraX is not served): kind 2 loads the device quirks for the quirk settings it is given into config.GlideConfig.sharedConfig (the stand-in device has none).
 */
public final class a_2 implements Consumer<Object> {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public void accept(Object settings) {
        if (a == 2) {
            config.GlideConfig.sharedConfig = new F.G0_2(new ArrayList<>());
        }
    }
}
