package request;

import android.graphics.RectF;

import app.matrix.FloatRect;
import app.matrix.PooledMatrix;

import java.util.Objects;

/**
 * A render request that an operation sends on to the operation before it: it carries the request it
 * depends on over (export or preview, synchronous, the region, scale, transformation and view).
 */
public final class DependentSource implements RenderRequest {
    public static final Pool POOL = new Pool();

    public boolean isExport;
    public boolean isForEdit;
    public boolean isSynchronous;
    /** Set while playback is sent through the video (a seek): the frame at the time is asked for without waiting. */
    public boolean seeking;
    public float scale = 1f;
    public final FloatRect region = new FloatRect();
    public final RectF viewRect = new RectF();
    public final PooledMatrix transformation = new PooledMatrix();

    /** A request that depends on the given one, from the pool. */
    public static DependentSource obtain(RenderRequest dependOn) {
        return POOL.obtainFor(dependOn);
    }

    /** Takes over the fields of the given request. */
    public void set(RenderRequest requestI) {
        DependentSource request = (DependentSource) requestI;
        isExport = request.isExport;
        isForEdit = request.isForEdit;
        isSynchronous = request.isSynchronous;
        seeking = request.seeking;
        scale = request.scale;
        region.set(request.region);
        viewRect.set(request.viewRect);
        transformation.set(request.transformation);
    }

    public void setDependency(RenderRequest dependOn) {
        set(dependOn);
    }

    /** The requested region's width in pixels. */
    public int width() {
        return Math.round(region.width() * scale);
    }

    public int height() {
        return Math.round(region.height() * scale);
    }

    @Override
    public boolean isPreviewMode() {
        return isForEdit;
    }

    @Override
    public FloatRect getRegion() {
        return region;
    }

    /** The region of the source asked for ({@link #region}). */
    public FloatRect getRect() {
        return region;
    }

    @Override
    public PooledMatrix getTransformation() {
        return transformation;
    }

    @Override
    public int requestedWidth() {
        return width();
    }

    @Override
    public int requestedHeight() {
        return height();
    }

    /** {@link #obtain} under the name that the sharpness operation calls. */
    public static DependentSource create(RenderRequest dependOn) {
        return obtain(dependOn);
    }

    /** {@link #recycle} under the name that the sharpness operation calls. */
    public void release() {
        recycle();
    }

    public void recycle() {
        isExport = false;
        isForEdit = false;
        isSynchronous = false;
        seeking = false;
        scale = 1f;
        region.setEmpty();
        viewRect.setEmpty();
        transformation.reset();
        POOL.release(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DependentSource)) return false;
        DependentSource that = (DependentSource) other;
        return isExport == that.isExport && isForEdit == that.isForEdit
                && isSynchronous == that.isSynchronous && scale == that.scale
                && region.equals(that.region) && viewRect.equals(that.viewRect)
                && transformation.equals(that.transformation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isExport, isForEdit, isSynchronous, scale, region, viewRect);
    }

    /** The pool of dependent requests. */
    public static final class Pool extends RequestPool<DependentSource> {
        Pool() {
            super(DependentSource::new);
        }

        public DependentSource obtainFor(RenderRequest dependOn) {
            DependentSource source = obtain();
            source.set(dependOn);
            return source;
        }
    }
}
