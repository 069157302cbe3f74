/*
 * Abstract parent of EffectType; typeTag is one static EditAction shared by every effect kind.
 */
package app.scene.assets;

import analytics.internal.EditAction;

public abstract class EffectKind extends TypedId {
    public static final EditAction typeTag = new EditAction(3, 0);

    public EffectKind(String path) {
        super(path);
    }
}
