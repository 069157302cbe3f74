package math;

/**
 * 3x3 float matrices stored row-major in a float[9]; element (x, y) is column x of row y.
 */
public final class Matrix3 {
    private Matrix3() {
    }

    public static float[] of(float... rowMajor) {
        return rowMajor;
    }

    /** The matrix m times the column vector (v0, v1, v2). */
    public static float[] dot(float v0, float v1, float v2, float[] m) {
        return new float[] {
            m[0] * v0 + m[1] * v1 + m[2] * v2,
            m[3] * v0 + m[4] * v1 + m[5] * v2,
            m[6] * v0 + m[7] * v1 + m[8] * v2,
        };
    }

    /** The matrix m times the diagonal matrix (d0, d1, d2): column x scaled by dx. */
    public static float[] dotDiagonal(float d0, float d1, float d2, float[] m) {
        return new float[] {
            m[0] * d0, m[1] * d1, m[2] * d2,
            m[3] * d0, m[4] * d1, m[5] * d2,
            m[6] * d0, m[7] * d1, m[8] * d2,
        };
    }

    /** Element (x, y) of the product a times b. */
    public static float productAt(int x, int y, float[] a, float[] b) {
        return a[y * 3] * b[x] + a[y * 3 + 1] * b[3 + x] + a[y * 3 + 2] * b[6 + x];
    }
}
