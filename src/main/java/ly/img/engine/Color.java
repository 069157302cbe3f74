/*
 * Public interface whose only member is the shared ColorCompanion instance.
 */
package ly.img.engine;

import app.scene.assets.ColorCompanion;

import androidx.annotation.Keep;

@Keep
public interface Color {
    public static final ColorCompanion Companion = ColorCompanion.INSTANCE;
}
