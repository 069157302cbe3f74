package app.matrix;

import android.graphics.Matrix;

/** A matrix taken from a pool; {@link #obtain()} hands out an identity matrix. */
public class PooledMatrix extends Matrix {
    public static PooledMatrix obtain() {
        return new PooledMatrix();
    }
}
