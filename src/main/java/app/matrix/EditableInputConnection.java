package app.matrix;

import kotlin.jvm.functions.Function0;

/** The factory of a pool, chosen by kind: 1 makes a {@link PooledMatrix}. */
public final class EditableInputConnection implements Function0<Object> {
    public final int kind;

    public EditableInputConnection(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return new PooledMatrix();
            default:
                throw new IllegalArgumentException("No pooled type of kind " + kind);
        }
    }
}
