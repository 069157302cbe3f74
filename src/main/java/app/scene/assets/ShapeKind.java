/*
 * Abstract parent of ShapeType; typeTag is one static EditAction shared by every shape kind.
 */
package app.scene.assets;

import analytics.internal.EditAction;

public abstract class ShapeKind extends TypedId {
    public static final EditAction typeTag = new EditAction(5, 0);

    public ShapeKind(String path) {
        super(path);
    }
}
