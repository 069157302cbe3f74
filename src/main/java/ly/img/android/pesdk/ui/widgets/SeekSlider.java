package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider over minValue..maxValue. A drag sets the value from the touch position,
 * rounded to the steps and pulled to the snap value when it comes near it; the bar is filled from
 * the neutral start point to the value.
 */
public class SeekSlider extends View {
    /** Part of the range around the snap value within which a drag lands on it. */
    public static final float SNAP_RANGE = 0.03f;

    public float minValue = 0f;
    public float maxValue = 1f;
    public float value = 0f;
    public float neutralStartPoint = 0f;
    public Float snapValue = null;
    public int steps = 0;
    public OnSeekChangeListener listener;
    /** Told of each value a drag moves to, beside the listener. */
    public OnSeekChangeListener valueChangeListener;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekSlider(Context context) {
        this(context, null);
    }

    public SeekSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.GRAY);
        valuePaint.setColor(Color.WHITE);
    }

    public void setMin(float min) {
        minValue = min;
        setValue(value);
    }

    public float getMin() {
        return minValue;
    }

    public void setMax(float max) {
        maxValue = max;
        setValue(value);
    }

    public float getMax() {
        return maxValue;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setSnapValue(Float snapValue) {
        this.snapValue = snapValue;
    }

    public Float getSnapValue() {
        return snapValue;
    }

    public void setNeutralStartPoint(float neutralStartPoint) {
        this.neutralStartPoint = neutralStartPoint;
        invalidate();
    }

    public float getNeutralStartPoint() {
        return neutralStartPoint;
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        return value;
    }

    /**
     * Sets the value, kept within the range, without telling the listener.
     */
    public void setValue(float value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    /**
     * The value at a fraction (0..1) of the range, rounded to the steps and snapped.
     */
    public float valueAt(float fraction) {
        float range = maxValue - minValue;
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (steps > 0) {
            fraction = Math.round(fraction * steps) / (float) steps;
        }
        float result = minValue + fraction * range;
        if (snapValue != null && Math.abs(result - snapValue) <= SNAP_RANGE * Math.abs(range)) {
            result = snapValue;
        }
        return result;
    }

    /** Wrapped, the slider is 48 dp high (a finger's touch target), not the whole height offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(48 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // falls through: the touch point sets the value too
            case MotionEvent.ACTION_MOVE:
                setValue(valueAt((event.getX() - getPaddingLeft()) / width));
                if (listener != null) {
                    listener.onProgressChanged(this, value);
                }
                if (valueChangeListener != null) {
                    valueChangeListener.onProgressChanged(this, value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f;
        float range = maxValue - minValue;
        canvas.drawRect(left, y - 1, left + width, y + 1, trackPaint);
        if (range != 0) {
            float from = left + width * (neutralStartPoint - minValue) / range;
            float to = left + width * (value - minValue) / range;
            canvas.drawRect(Math.min(from, to), y - 2, Math.max(from, to), y + 2, valuePaint);
            canvas.drawCircle(to, y, Math.min(getHeight() / 2f, 12f), valuePaint);
        }
    }
}
