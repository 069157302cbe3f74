package ly.img.android.pesdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a value of a TransformedVector is set: the same value on the other side (source or
 * destination) becomes dirty, so its next read maps it again. Kinds 0 to 3 are the destination
 * height, position, rotation and width; 4 to 7 the source ones.
 */
public final class PropertyChangeAction implements Function0<Unit> {
    public final TransformedVector vector;
    public final int kind;

    public PropertyChangeAction(TransformedVector vector, int kind) {
        this.vector = vector;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        TransformedVector v = this.vector;
        switch (this.kind) {
            case 0: v.sourceHeight.dirty = true; break;
            case 1: v.sourcePosition.dirty = true; break;
            case 2: v.sourceRotation.dirty = true; break;
            case 3: v.sourceWidth.dirty = true; break;
            case 4: v.destinationHeight.dirty = true; break;
            case 5: v.destinationPosition.dirty = true; break;
            case 6: v.destinationRotation.dirty = true; break;
            default: v.destinationWidth.dirty = true; break;
        }
        return Unit.INSTANCE;
    }
}
