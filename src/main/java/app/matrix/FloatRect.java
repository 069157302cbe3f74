package app.matrix;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayDeque;

/**
 * A float rectangle of the editor's geometry code. Rects come from a pool ({@link #obtain()}) and go
 * back to it with {@link #recycle()}; permanent rects are never pooled.
 */
public class FloatRect extends RectF implements Listener {
    private static final ArrayDeque<FloatRect> POOL = new ArrayDeque<>();
    private static final int MAX_POOL_SIZE = 1000;

    /**
     * True while the rect holds a computed value.
     */
    public boolean valid;
    /**
     * Set on shared rects that users must not change.
     */
    public boolean immutable;
    public boolean permanent;
    private boolean recycled;
    /**
     * The anchor that {@link #setSize} keeps in place: 0 the center, 1 the top-left, 6 the
     * top-right, 7 the bottom-right and 8 the bottom-left corner.
     */
    public int mode;
    /** The following object of the chain this rect is linked into (see {@link MatrixPool}). */
    public Listener next;
    /** The width to height ratio that {@link #normalize(int)} keeps; 0 or less for none. */
    public double aspectRatio;
    /** The smallest width and height that {@link #normalize(int)} keeps while enforceMinSize is set. */
    public float minSize;
    public boolean enforceMinSize;
    /** Set on a rect whose edges are fractions of another size (a layout's padding) rather than pixels. */
    public boolean relative;
    /** Set on a rect that an adjustment changed (TransformSettings.adjustCropRect's fitted rect). */
    public boolean changed;
    /** The area the rect was fitted into (the image rect of TransformSettings.adjustCropRect). */
    public final RectF rect = new RectF();
    /** The state that a pooled render step's region starts from again (StepInfo.reset writes it). */
    public boolean locked;
    public float fixedAspectRatio;
    public boolean hasOrigin;
    public boolean normalized;
    public FloatRect parent;
    public boolean dirty;
    /** The rect's rotation in degrees; 0 is unrotated. */
    public int rotation;

    /** Reads a written FloatRect back as one (RectF's creator, found otherwise, gives a RectF). */
    public static final Parcelable.Creator<FloatRect> CREATOR = new Parcelable.Creator<FloatRect>() {
        @Override
        public FloatRect createFromParcel(Parcel in) {
            FloatRect rect = new FloatRect();
            rect.readFromParcel(in);
            return rect;
        }

        @Override
        public FloatRect[] newArray(int size) {
            return new FloatRect[size];
        }
    };

    public FloatRect() {
        super();
    }

    public FloatRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /** {@link #obtain()} under the text layouts' name. */
    public static FloatRect create() {
        return obtain();
    }

    /** {@link #obtain(float, float, float, float)} under the text layouts' name. */
    public static FloatRect of(float left, float top, float right, float bottom) {
        return obtain(left, top, right, bottom);
    }

    /**
     * An empty rect from the pool.
     */
    public static FloatRect obtain() {
        FloatRect rect;
        synchronized (POOL) {
            rect = POOL.poll();
        }
        if (rect == null) {
            rect = new FloatRect();
        } else {
            rect.recycled = false;
            rect.setEmpty();
            rect.aspectRatio = 0;
            rect.minSize = 0;
            rect.enforceMinSize = false;
            rect.relative = false;
            rect.changed = false;
            rect.rect.setEmpty();
        }
        return rect;
    }

    public static FloatRect obtain(float left, float top, float right, float bottom) {
        FloatRect rect = obtain();
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static FloatRect obtain(int left, int top, int right, int bottom) {
        return obtain((float) left, (float) top, (float) right, (float) bottom);
    }

    public static FloatRect obtain(double left, double top, double right, double bottom) {
        return obtain((float) left, (float) top, (float) right, (float) bottom);
    }

    /** {@link #addMargin} under the name that the sticker layers call it by. */
    public final void inflate(float margin) {
        addMargin(margin);
    }

    /** Grows each side by margin (shrinks for a negative margin). */
    public void addMargin(float margin) {
        set(left - margin, top - margin, right + margin, bottom + margin);
    }

    /** Scales all four edges about the origin. */
    public void scaleSize(float scale) {
        set(left * scale, top * scale, right * scale, bottom * scale);
    }

    /**
     * A pooled rect from the origin with the aspect of width x height, as large as fits in
     * maxWidth x maxHeight. Example: 200 x 100 in 50 x 50 gives 50 x 25.
     */
    public static FloatRect fromSize(double width, double height, double maxWidth, double maxHeight) {
        double scale = Math.min(maxWidth / width, maxHeight / height);
        return obtain(0.0, 0.0, width * scale, height * scale);
    }

    /**
     * Where a source of the size is shown in a view of the size: scaled to fit the view and
     * centred in it.
     */
    public static FloatRect computeDisplayRect(int sourceWidth, int sourceHeight, int viewWidth, int viewHeight) {
        double scale = Math.min((double) viewWidth / sourceWidth, (double) viewHeight / sourceHeight);
        double width = sourceWidth * scale;
        double height = sourceHeight * scale;
        double left = (viewWidth - width) / 2.0;
        double top = (viewHeight - height) / 2.0;
        return obtain(left, top, left + width, top + height);
    }

    /** A pooled copy of the rect. */
    public static FloatRect fromRect(RectF source) {
        return obtain(source.left, source.top, source.right, source.bottom);
    }

    /**
     * Sets the rect to where a width x height source shows in a frame of frameWidth x frameHeight:
     * scaled to fit it (to cover it with cover set) and centred in it.
     */
    public static void setRect(FloatRect rect, float frameWidth, float frameHeight, int width, int height, boolean cover) {
        double fitX = (double) frameWidth / width;
        double fitY = (double) frameHeight / height;
        double scale = cover ? Math.max(fitX, fitY) : Math.min(fitX, fitY);
        double left = (frameWidth - width * scale) / 2.0;
        double top = (frameHeight - height * scale) / 2.0;
        rect.set((float) left, (float) top, (float) (left + width * scale), (float) (top + height * scale));
    }

    public static FloatRect obtainRect(float left, float top, float right, float bottom) {
        return obtain(left, top, right, bottom);
    }

    /** An empty rect linked into the given chain ({@link MatrixPool#obtainRect()}). */
    public static FloatRect obtainFromPool(MatrixPool pool) {
        return pool.obtainRect();
    }

    public static FloatRect obtainIn(MatrixPool pool) {
        return pool.obtainRect();
    }

    /** A rect of the pool's chain, set to the given one. */
    public static FloatRect obtainIn(MatrixPool pool, RectF source) {
        FloatRect rect = pool.obtainRect();
        rect.set(source);
        return rect;
    }

    public static FloatRect obtainEmpty() {
        return obtain();
    }

    /**
     * A rect that {@link #recycle()} never puts into the pool.
     */
    public static FloatRect obtainPermanent() {
        FloatRect rect = new FloatRect();
        rect.permanent = true;
        return rect;
    }

    public static FloatRect copyOf(RectF source) {
        FloatRect rect = obtain();
        rect.set(source);
        return rect;
    }

    /**
     * Gives the rect back to the pool; a permanent or immutable rect, or one already recycled,
     * stays out of it.
     */
    public void recycle() {
        if (permanent || immutable || recycled) {
            return;
        }
        recycled = true;
        valid = false;
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE) {
                POOL.push(this);
            }
        }
    }

    @Override
    public void setNext(Listener next) {
        this.next = next;
    }

    @Override
    public Listener getNext() {
        return next;
    }

    @Override
    public void reset() {
        setEmpty();
    }

    public void assign(RectF source) {
        set(source);
    }

    public void copyFrom(RectF source) {
        set(source);
    }

    /**
     * Moves the rect so that its center lies at (x, y), keeping its size.
     */
    public void moveCenterTo(float x, float y) {
        offset(x - centerX(), y - centerY());
    }

    public void setCenter(float x, float y) {
        moveCenterTo(x, y);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The anchor's share of the width (index 0) and height (index 1), see {@link #mode}. */
    private static float[] anchorOf(int anchor) {
        switch (anchor) {
            case 1:
                return new float[]{0f, 0f};
            case 6:
                return new float[]{1f, 0f};
            case 7:
                return new float[]{1f, 1f};
            case 8:
                return new float[]{0f, 1f};
            default:
                return new float[]{0.5f, 0.5f};
        }
    }

    /** Moves the rect, keeping its size, so that its anchor point lies at (x, y). */
    public void move(float x, float y, int anchor) {
        float[] share = anchorOf(anchor);
        offset(x - (left + width() * share[0]), y - (top + height() * share[1]));
    }

    /** Moves the rect by the translation in x and in y; gives the rect itself. */
    public FloatRect withTranslation(int translation) {
        offset(translation, translation);
        return this;
    }

    /** Gives the rect the size width x height, keeping its anchor point in place. */
    public void setSize(float width, float height, int anchor) {
        float[] share = anchorOf(anchor);
        float x = left + width() * share[0];
        float y = top + height() * share[1];
        set(x - width * share[0], y - height * share[1], x + width * (1f - share[0]), y + height * (1f - share[1]));
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    /**
     * Writes the four corners as x, y pairs in the order top-left, bottom-left, top-right,
     * bottom-right (a quad's triangle strip); flipVertical swaps top and bottom.
     */
    public void fillCorners(float[] out, boolean flipVertical) {
        float upper = flipVertical ? bottom : top;
        float lower = flipVertical ? top : bottom;
        out[0] = left;
        out[1] = upper;
        out[2] = left;
        out[3] = lower;
        out[4] = right;
        out[5] = upper;
        out[6] = right;
        out[7] = lower;
    }

    /**
     * The position of a corner: 1 left-top, 6 right-top, 7 right-bottom, 8 left-bottom (the ids
     * that CropLayer draws its handles by); any other id gives the center.
     */
    public float[] getEdgePosition(int edge) {
        switch (edge) {
            case 1:
                return new float[]{left, top};
            case 6:
                return new float[]{right, top};
            case 7:
                return new float[]{right, bottom};
            case 8:
                return new float[]{left, bottom};
            default:
                return new float[]{centerX(), centerY()};
        }
    }

    /**
     * Moves one corner (ids as {@link #getEdgePosition(int)}) to (x, y); the opposite corner stays,
     * and the rect is normalized from it.
     */
    public void setEdgePosition(float x, float y, int edge) {
        switch (edge) {
            case 1:
                left = x;
                top = y;
                break;
            case 6:
                right = x;
                top = y;
                break;
            case 7:
                right = x;
                bottom = y;
                break;
            case 8:
                left = x;
                bottom = y;
                break;
            default:
                moveCenterTo(x, y);
                return;
        }
        normalize(edge);
    }

    /** Fits the rect to the width to height ratio about its center, shrinking one side. */
    public void setAspect(double aspect) {
        if (aspect <= 0 || width() <= 0 || height() <= 0) {
            return;
        }
        float width = width();
        float height = height();
        if (width / height > aspect) {
            width = (float) (height * aspect);
        } else {
            height = (float) (width / aspect);
        }
        float centerX = centerX();
        float centerY = centerY();
        set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
    }

    /**
     * Puts the edges in order, then keeps the aspect ratio (shrinking one side) and, while
     * enforceMinSize is set, the minimum size. The corner opposite the given one stays where it
     * is (ids as {@link #getEdgePosition(int)}); for 0 the center stays.
     */
    public void normalize() {
        normalize(0);
    }

    /** The rect's width to height ratio. */
    public float aspectRatio() {
        return width() / height();
    }

    public void normalize(int edge) {
        sort();
        float width = width();
        float height = height();
        if (aspectRatio > 0 && width > 0 && height > 0) {
            if (width / height > aspectRatio) {
                width = (float) (height * aspectRatio);
            } else {
                height = (float) (width / aspectRatio);
            }
        }
        if (enforceMinSize) {
            float scale = Math.max(width < minSize ? minSize / width : 1f, height < minSize ? minSize / height : 1f);
            if (aspectRatio > 0 && width > 0 && height > 0) {
                width *= scale;
                height *= scale;
            } else {
                width = Math.max(width, minSize);
                height = Math.max(height, minSize);
            }
        }
        float centerX = centerX();
        float centerY = centerY();
        switch (edge) {
            case 1:
                set(right - width, bottom - height, right, bottom);
                break;
            case 6:
                set(left, bottom - height, left + width, bottom);
                break;
            case 7:
                set(left, top, left + width, top + height);
                break;
            case 8:
                set(right - width, top, right, top + height);
                break;
            default:
                set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
                break;
        }
    }
}
