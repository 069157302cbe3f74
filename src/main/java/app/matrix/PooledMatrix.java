package app.matrix;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import app.state.EditorState;
import app.util3.Diagnostics;

/**
 * A pooled {@link Matrix} with rotation-angle extraction, skew detection, and owner tracking.
 */
public final class PooledMatrix extends Matrix implements AssetType, CategoryItem, Listener {

    /**
     * Every matrix handed out by obtain() comes from this pool, so the pool may hold only
     * PooledMatrix instances or the cast in obtain() throws.
     */
    public static final EditorSession POOL = new EditorSession(1000, new EditableInputConnection(1));

    // Origin, x-axis end, origin, y-axis end: mapped to measure the angles of both axes
    public static final float[] UNIT_POINTS = {0.0F, 0.0F, 1000.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1000.0F};

    public static final EditorState EDITOR_STATE = new EditorState();

    /**
     * Animates from one matrix to another (the show state's fit animation): each of the nine values
     * moves linearly with the fraction, into a new permanent matrix per step.
     */
    public static final TypeEvaluator<Matrix> MONITOR = new TypeEvaluator<Matrix>() {
        @Override
        public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
            float[] values = new float[9];
            float[] endValues = new float[9];
            startValue.getValues(values);
            endValue.getValues(endValues);
            for (int i = 0; i < 9; i++) {
                values[i] += (endValues[i] - values[i]) * fraction;
            }
            PooledMatrix matrix = obtainPermanent();
            matrix.setValues(values);
            return matrix;
        }
    };

    /**
     * Set when the matrix is released. Only reset() sets it back to false, so a matrix stays
     * marked as recycled until reset() runs.
     */
    public volatile boolean recycled = false;
    public boolean permanent = false;

    // Allocated lazily on first setPolyScale call
    public Matrix cachedMatrix = null;

    public final float[] values9 = new float[9];
    /**
     * Scratch buffer shared by getRotationAngle and isSkewed. Calls that overlap on one instance
     * overwrite each other's points, which is why getRotationAngle and mapAngle hold the instance
     * lock.
     */
    public final float[] points8 = new float[8];
    public final float[] point2 = {0.0F, 0.0F};

    public AssetType owner = null;

    /** The following object of the chain this matrix is linked into (see MatrixPool). */
    public Listener next = null;

    /** A matrix linked into the given chain ({@link MatrixPool#obtainMatrix()}). */
    public static PooledMatrix obtainIn(MatrixPool pool) {
        return pool.obtainMatrix();
    }

    public static PooledMatrix obtain() {
        return (PooledMatrix) POOL.acquire();
    }

    public static PooledMatrix obtainPermanent() {
        PooledMatrix matrix = PooledMatrix.obtain();
        matrix.permanent = true;
        return matrix;
    }

    @Override
    public final void recycle2() {
        // A permanent matrix is only logged here and is still released below.
        if (permanent)
            Log.e("IllegalState", "recycle of a permanent Transformation is not allowed with recycle() use forcedRecycle() instead, " + Diagnostics.callerTrace(1));

        if (!recycled) {
            recycled = true;
            POOL.release(this);
        } else
            Log.e("IllegalState", "recycle twice " + Diagnostics.callerTrace(1));
    }

    @Override
    public final void recycle() {
        recycle2();
    }

    @Override
    public final void setNext(Listener next) {
        this.next = next;
    }

    @Override
    public final Listener getNext() {
        return next;
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void setOwner(AssetType assetType) {
        owner = assetType;
    }

    /**
     * @return the owner of this pooled transformation
     */
    @Override
    public final AssetType getOwner() {
        return owner;
    }

    /**
     * @return The rotation angle of this matrix in degrees in interval of [0,360)
     */
    public final synchronized float getRotationAngle() {
        // Example: a 30 degree rotation maps the x end to (866, 500), giving 30, and the y end to
        // (-500, 866), giving 120 - 90 = 30. The angles agree, so 30 is returned.
        System.arraycopy(UNIT_POINTS, 0, points8, 0, 8);
        mapPoints(points8);
        float widthDeltaX = points8[2] - points8[0];
        float widthDeltaY = points8[3] - points8[1];
        float heightDeltaX = points8[6] - points8[4];
        float heightDeltaY = points8[7] - points8[5];

        float widthAngle = (float) Math.toDegrees(Math.atan2(widthDeltaY, widthDeltaX));
        float heightAngle = (float) Math.toDegrees(Math.atan2(heightDeltaY, heightDeltaX)) - 90;

        widthAngle = widthAngle < 0 ? widthAngle + 360 : widthAngle;
        heightAngle = heightAngle < 0 ? heightAngle + 360 : heightAngle;

        // The two axes disagree when the matrix is mirrored. Take rotate 30, then flip y: x gives
        // 330 and y gives 150. The difference of 180 reverses the angle to (360 - 330) % 360 = 30.
        boolean bigDif = Math.abs(heightAngle - widthAngle) > 45;
        if (bigDif)
            widthAngle = (360 - widthAngle) % 360;
        return widthAngle;
    }

    /**
     * if the matrix is skewed
     *
     * @return true - if matrix is skewed
     */
    public final boolean isSkewed() {
        // Here "skewed" means the two axis angles differ by more than 45 degrees, so a mirror
        // counts as well: scale(-1, 1) gives 180 against 0. A matrix that maps everything to one
        // point gives 0 against 270, so it counts as skewed too.
        System.arraycopy(UNIT_POINTS, 0, points8, 0, 8);
        mapPoints(points8);
        float widthDeltaX = points8[2] - points8[0];
        float widthDeltaY = points8[3] - points8[1];
        float heightDeltaX = points8[6] - points8[4];
        float heightDeltaY = points8[7] - points8[5];

        float widthAngle = (float) Math.toDegrees(Math.atan2(widthDeltaY, widthDeltaX));
        float heightAngle = (float) Math.toDegrees(Math.atan2(heightDeltaY, heightDeltaX)) - 90;

        widthAngle = widthAngle < 0 ? widthAngle + 360 : widthAngle;
        heightAngle = heightAngle < 0 ? heightAngle + 360 : heightAngle;

        boolean bigDif = Math.abs(heightAngle - widthAngle) > 45;
        return bigDif;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Map the rect with respect of rotation. This var is used as an output.
     *
     * @param newCenteredRect rect to map
     */
    public final void mapCenteredRect(RectF newCenteredRect) {
        // The rect stays axis-aligned, and both sides get the same mapRadius factor, so rotation
        // moves only the center. Example: scale 2 maps (0,0,100,50) to (0,0,200,100).
        float[] center = {newCenteredRect.centerX(), newCenteredRect.centerY()};

        float newHalfWidth = mapRadius(newCenteredRect.width()) / 2f;
        float newHalfHeight = mapRadius(newCenteredRect.height()) / 2f;

        mapPoints(center);

        float x = center[0];
        float y = center[1];
        newCenteredRect.set(x - newHalfWidth, y - newHalfHeight,
                x + newHalfWidth, y + newHalfHeight);
    }

    /**
     * Map an angle input through the rotation of this matrix.
     *
     * @param from angle to map
     * @return mapped angle
     */
    public final float mapAngle(float from) {
        synchronized (this) {
            // The result is not wrapped into [0,360). For example, from 350 with rotation 30 gives
            // 380.
            if (isSkewed())
                return 360 - from - getRotationAngle();
            else
                return from + getRotationAngle();
        }
    }

    /**
     * Get the inverted of this.
     *
     * @return the inverted of this.
     */
    /** {@link #inverted()} under its second name. */
    public final PooledMatrix createInverted() {
        return inverted();
    }

    public final PooledMatrix inverted() {
        // The returned matrix comes from the pool, and the caller is responsible for returning it
        // with recycle2.
        PooledMatrix invert = PooledMatrix.obtain();

        // The pool handed back this same instance, which means it was released while still in use.
        if (invert == this)
            throw new RuntimeException("Transformation recycle error here: " + Diagnostics.callerTrace(1) +
                    "\n" + Diagnostics.callerTrace(1));

        this.invert(invert);
        return invert;
    }

    @Override
    public final void reset() {
        this.recycled = false;
        super.reset();
    }

    /**
     * Replace with the translation of a source point onto a destination point,
     * scaled around the destination point.
     *
     * @param scale scale factor, use 1 for acurat match
     * @param src   source point
     * @param dst   destination point
     */
    public final void setPolyScale(float scale, float[] src, float[] dst) {
        Matrix matrix = cachedMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            cachedMatrix = matrix;
        }
        matrix.reset();
        // A count of 1 yields a pure translation from src to dst. Example: src (10,10), dst
        // (50,20), scale 2 maps (20,10) to (70,20), while (10,10) lands on (50,20).
        matrix.setPolyToPoly(src, 0, dst, 0, 1);
        matrix.postScale(scale, scale, dst[0], dst[1]);
        matrix.postRotate(0, dst[0], dst[1]);

        set(matrix);
    }
}
