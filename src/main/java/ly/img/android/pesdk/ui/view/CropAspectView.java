/*
 * Draws a rectangle in the proportion aspect:1, filled and outlined, inside the view's padding.
 * The fill and stroke colors come from two theme color state lists and are re-resolved whenever
 * the drawable state changes. setAspect stores a new ratio and asks for a redraw.
 */
package ly.img.android.pesdk.ui.view;

import res.Styleable;

import lazy.Lazy2;

import compat.ScopeBase;

import app.matrix.FloatRect;

import paint.CropViewPaints;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import r7.f_2;

public final class CropAspectView extends View {
    /**
     * Width-to-height ratio of the drawn rectangle, passed to FloatRect.fromSize together with 1.
     */
    public float aspect;

    /**
     * Pixels per dp, used to size the outline as half a dp.
     */
    public final float density = getResources().getDisplayMetrics().density;

    public ColorStateList strokeColorStateList;
    public ColorStateList fillColorStateList;

    public CropAspectView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);    // Make sure this view will be drawn

        // Attribute index 1 supplies the stroke state list and index 0 the fill. Only the resource
        // id of each value is used.
        TypedArray styleAttrs = context.getTheme().obtainStyledAttributes(
                attrs, Styleable.attrs, 0, 0
        );
        TypedValue attrValue = new TypedValue();

        if (styleAttrs.getValue(
                1, attrValue
        )) {
            strokeColorStateList =
                    ScopeBase.getColorStateList(getResources(), attrValue.resourceId, context.getTheme());
        }

        if (styleAttrs.getValue(
                0, attrValue
        )) {
            fillColorStateList =
                    ScopeBase.getColorStateList(getResources(), attrValue.resourceId, context.getTheme());
        }
        styleAttrs.recycle();

        // Resolves the initial colors from the current drawable state, since no state change has
        // arrived yet.
        drawableStateChanged();
        paintLazy = f_2.G(CropViewPaints.ASPECT);
    }

    public int strokeColor;
    public int fillColor;


    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        int[] state = getDrawableState();

        // Without a state list, the color keeps its previous value, which starts at 0. A state
        // with no match in a list also keeps the previous color, because that color is passed as
        // the default.
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getColorForState(state, strokeColor);
        }
        if (fillColorStateList != null) {
            fillColor = fillColorStateList.getColorForState(state, fillColor);
        }
    }

    public final Lazy2 paintLazy;

    /**
     * The same Paint object serves both passes, so onDraw resets color, style and width before
     * each one.
     */
    public final Paint getPaint() {
        return (Paint) paintLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = getPaint();

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // Outline width: at density 2, weight is 1 px.
        float weight = 0.5F * density;

        // The fill rectangle is built from the inner size shrunk by one weight and shifted right
        // and down by the floor of padding plus half a weight. With padding 4 and weight 1 the
        // offset is floor(4.5) = 4, so the fill sits inside the stroke drawn next.
        FloatRect ratioRect = FloatRect.fromSize(aspect, 1,
                (double) getWidth() - getPaddingLeft() - getPaddingRight() - weight,
                (double) getHeight() - getPaddingTop() - getPaddingBottom() - weight);

        ratioRect.offset(
                (float) Math.floor(getPaddingLeft() + weight / 2.0),
                (float) Math.floor(getPaddingTop() + weight / 2.0)
        );
        canvas.drawRect(ratioRect, getPaint());
        ratioRect.recycle();

        paint = getPaint();

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(weight);

        // The outline is built from the full inner size and placed at the padding corner.
        ratioRect = FloatRect.fromSize(aspect, 1,
                getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());

        ratioRect.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(ratioRect, getPaint());
        ratioRect.recycle();
    }


    public final void setAspect(float aspect) {
        this.aspect = aspect;
        invalidate();
    }

    public final float getAspect() {
        return aspect;
    }

    public final ColorStateList getFillColorStateList$pesdk_mobile_ui_transform_release() {
        return fillColorStateList;
    }

    public final ColorStateList getStrokeColorStateList$pesdk_mobile_ui_transform_release() {
        return strokeColorStateList;
    }

    /**
     * Only the state lists are stored here; the resolved colors change on the next
     * drawableStateChanged.
     */
    public final void setFillColorStateList$pesdk_mobile_ui_transform_release(ColorStateList fillColorStateList) {
        this.fillColorStateList = fillColorStateList;
    }

    public final void setStrokeColorStateList$pesdk_mobile_ui_transform_release(ColorStateList strokeColorStateList) {
        this.strokeColorStateList = strokeColorStateList;
    }
}
