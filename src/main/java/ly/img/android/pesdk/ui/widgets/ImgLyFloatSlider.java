/*
 * Float slider wrapping a SeekBar inflated from the slider layout, with the SeekBar's integer
 * progress mapped onto the float range from min to max in the given number of steps. Each setter
 * records its field and calls scheduleUpdate, which posts a single ScopeBase and copies the latest
 * values into it, so several changes made before it runs share one pending update. When the user
 * drags, progress is turned back into a value and reported to changeListener.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import ly.img.android.pesdk.ui.R;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import re.StateRelativeLayout;
import app.numeric.FloatOps;

public class ImgLyFloatSlider extends StateRelativeLayout implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;

    public float min = 0f;
    public float max = 1f;
    public int steps = 1000;
    public float value = 0f;
    /**
     * Pending posted update; while it is non-null, further setter calls only overwrite its fields.
     */
    public ScopeBase pendingUpdate = null;
    public OnFloatSliderChangeListener changeListener = null;


    public ImgLyFloatSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View root = View.inflate(context, R.layout.imgly_layout_view_float_seekbar, this);
        seekBar = (SeekBar) root.findViewById(R.id.ImgLySeekBar);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public final void scheduleUpdate() {
        if (pendingUpdate == null) {
            pendingUpdate = new ScopeBase(this);
            post(pendingUpdate);
        }

        ScopeBase update = pendingUpdate;
        update.value = value;
        update.steps = steps;
        update.min = min;
        update.max = max;
    }

    public void setMin(float min) {
        this.min = min;
        scheduleUpdate();
    }

    public void setMax(float max) {
        this.max = max;
        scheduleUpdate();
    }

    public void setValue(float value) {
        this.value = value;
        scheduleUpdate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
        scheduleUpdate();
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getValue() {
        return value;
    }

    public int getSteps() {
        return steps;
    }

    public float getPercentageProgress() {
        float diff = max - min;
        // Math.max(max, min) clamped by max is max itself, so realSteps equals steps whenever max
        // differs from min.
        int realSteps = Math.round((Math.min(max, Math.max(max, min)) - min) / diff * steps);
        return (float) seekBar.getProgress() / realSteps;
    }

    public void setPercentageProgress(float percentageProgress) {
        float diff = max - min;

        int realSteps = Math.round((Math.min(max, Math.max(max, min)) - min) / diff * steps);
        // Example: with min 0, max 1 and 1000 steps, a percentage of 0.25 gives 250 steps and a
        // value of 0.25; the displacement is clamped to 0..steps.
        int stepDisplacement = Math.round(realSteps * percentageProgress);

        setValue(diff * ((float) Math.min(Math.max(stepDisplacement, 0), steps) / steps) + min);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float newValue = FloatOps.interpolate(
            max,
            min,
            (float) Math.min(Math.max(progress, 0), steps) / steps,
            min
        );
        // Progress changes made in code leave value and the listener untouched; only user changes
        // are stored and reported.
        if (fromUser) {
            value = newValue;
            if (changeListener != null) {
                changeListener.onProgressChanged(this, newValue, true);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Shifts x into the SeekBar's coordinates, so touches anywhere on this layout drive the
        // SeekBar; returning true keeps the whole gesture here.
        event.offsetLocation(-seekBar.getX(), 0);
        seekBar.onTouchEvent(event);
        return true;
    }

    public void setOnSeekBarChangeListener(OnFloatSliderChangeListener listener) {
        changeListener = listener;

    }
}
