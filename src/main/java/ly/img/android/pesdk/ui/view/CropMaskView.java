/*
 * Draws a filled circle ringed by an outline, centered in the view. The fill and stroke colors
 * come from two theme color state lists and are re-resolved when the drawable state changes. The
 * paint is shared between the two drawing passes, and each pass sets its own color, style and
 * width.
 */
package ly.img.android.pesdk.ui.view;

import res.Styleable;

import lazy.Lazy2;

import compat.ScopeBase;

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

public final class CropMaskView extends View {
    /**
     * Pixels per dp, used to make the ring half a dp wide.
     */
    public final float density = getResources().getDisplayMetrics().density;

    public ColorStateList strokeColorStateList;
    public ColorStateList fillColorStateList;

    public CropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);    // Make sure this view will be drawn

        TypedArray styleAttrs = context.getTheme().obtainStyledAttributes(
                attrs, Styleable.attrs, 0, 0
        );
        TypedValue attrValue = new TypedValue();

        // Attribute index 1 supplies the stroke state list and index 0 the fill.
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

        // Sets the starting colors from the current drawable state.
        drawableStateChanged();
        paintLazy = f_2.G(CropViewPaints.MASK);
    }

    public int strokeColor;
    public int fillColor;


    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        int[] state = getDrawableState();

        // Without a state list, the color stays at its previous value, which starts at 0.
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getColorForState(state, strokeColor);
        }
        if (fillColorStateList != null) {
            fillColor = fillColorStateList.getColorForState(state, fillColor);
        }
    }

    public final Lazy2 paintLazy;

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
        float weight = 0.5F * density;

        // The radius comes from half the width minus the largest of the left, top and bottom
        // paddings, scaled by 0.65. For example, width 200 with paddings of 10 gives (100 - 10) *
        // 0.65 = 58.5. The right padding and the height play no part.
        float radius = (getWidth() / 2f - Math.max(getPaddingLeft(), Math.max(getPaddingTop(), getPaddingBottom())))* 0.65f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The fill radius is one weight smaller, so the fill stays inside the ring drawn next.
        canvas.drawCircle(centerX, centerY, radius - (weight),  getPaint());

        paint = getPaint();
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(weight);

        canvas.drawCircle(centerX, centerY, radius, getPaint());
    }


    public final ColorStateList getFillColorStateList$pesdk_mobile_ui_transform_release() {
        return fillColorStateList;
    }

    public final ColorStateList getStrokeColorStateList$pesdk_mobile_ui_transform_release() {
        return strokeColorStateList;
    }

    /**
     * Only the state list is stored; fillColor is updated on the next drawableStateChanged.
     */
    public final void setFillColorStateList$pesdk_mobile_ui_transform_release(ColorStateList fillColorStateList) {
        this.fillColorStateList = fillColorStateList;
    }

    public final void setStrokeColorStateList$pesdk_mobile_ui_transform_release(ColorStateList strokeColorStateList) {
        this.strokeColorStateList = strokeColorStateList;
    }
}
