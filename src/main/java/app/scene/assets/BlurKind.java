/*
 * Abstract parent of BlurType; typeTag is one static EditAction shared by every blur kind.
 */
package app.scene.assets;

import analytics.internal.EditAction;

public abstract class BlurKind extends TypedId {
    public static final EditAction typeTag = new EditAction(1, 0);

    public BlurKind(String path) {
        super(path);
    }
}
