/*
 * Adapts the shared TrimSlider widget to a sprite layer. Layer list, trim and video state are
 * fetched lazily. The visible time range is taken from the trim settings. The constructor hands
 * the base class getter and setter objects for the start, current and end times, a
 * start-and-duration setter and a seek-done callback, each built with this slider. The label
 * method m shifts every time by the trimmed length before the base class sees it.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.widgets;

import kotlin.Lazy;

import app.trim.slider.SliderLimitProvider;
import app.trim.slider.SliderTimeCallback;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Pair;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.ui.widgets.TrimSlider;

import app.ui.compose3.ContentLambda;

import kotlin.LazyKt;

import theme.GizmoLayoutParams;

import app.gl.StateLookupLambda;

public class TrimSpriteSlider extends TrimSlider {
    /**
     * Each Lazy builds its state object on the first getValue call and keeps it afterwards. The
     * constructor forces trimSettings early, while layerSettings and videoState resolve on first
     * use.
     */
    public final Lazy layerSettings = LazyKt.lazy(new StateLookupLambda(this, 18));
    public final Lazy trimSettings = LazyKt.lazy(new StateLookupLambda(this, 19));
    public final Lazy videoState = LazyKt.lazy(new StateLookupLambda(this, 20));

    public TrimSpriteSlider(Context context, AttributeSet set) {
        // TrimSlider(context, attrs, defStyleAttr, defStyleRes): no style resource (the 8 here was the
        // compiled default mask of the last argument, not a resource).
        super(context, set, 0, 0);
        setCheckLimits(false);
        GizmoLayoutParams themeReader = getThemeReader();
        // Default values for the theme attributes read by the slider
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>(2, Boolean.FALSE);
        pairs[1] = new Pair<>(10, Boolean.TRUE);
        pairs[2] = new Pair<>(4, Boolean.TRUE);
        pairs[3] = new Pair<>(5, Boolean.FALSE);
        // The pairs are passed to themeReader.d in array order. Each key is unboxed from Number,
        // so the first element of every pair must be numeric.
        for (int i = 0; i < 4; i++) {
            Pair pair = pairs[i];
            themeReader.d(((Number) pair.getFirst()).intValue(), pair.getSecond());
        }
        // The visible range is read once here from TrimSettings. Nothing in this class re-reads it
        // if the trim changes later.
        setMinVisibleTimeInNano(getSliderTrimSettings().getTrimmedLength());
        setMaxVisibleTimeInNano(getSliderTrimSettings().getEffectiveDuration());
        setGetStartTimeInNanoseconds(new SliderLimitProvider(this, 0));
        setSetStartTimeInNanoseconds(new SliderTimeCallback(this, 0));
        setGetCurrentTimeInNanoseconds(new SliderLimitProvider(this, 1));
        setSetCurrentTimeInNanoseconds(new SliderTimeCallback(this, 1));
        setGetEndTimeInNanoseconds(new SliderLimitProvider(this, 2));
        setSetStartAndDuration(new ContentLambda(this, 15));
        setSetEndTimeInNanoseconds(new SliderTimeCallback(this, 2));
        setOnSeekDone(new SliderTimeCallback(this, 3));
    }

    private final LayerListSettings getLayerSettings() {
        return (LayerListSettings) layerSettings.getValue();
    }

    private final SpriteLayerSettings getSpriteTrimSettings() {
        // activeLayer may be any AbsLayerSettings or null. The instanceof test covers both, so the
        // result is null unless a sprite layer is active.
        AbsLayerSettings sprite = getLayerSettings().activeLayer;
        return sprite instanceof SpriteLayerSettings ? (SpriteLayerSettings) sprite : null;
    }

    private final TrimSettings getSliderTrimSettings() {
        return (TrimSettings) trimSettings.getValue();
    }

    private final VideoState getSliderVideoState() {
        return (VideoState) videoState.getValue();
    }

    // Accessors used by the slider callbacks
    public static final SpriteLayerSettings spriteTrimSettingsOf(TrimSpriteSlider slider) {
        // The result can be null when the active layer is not a sprite, so callers have to check
        // it before use.
        return slider.getSpriteTrimSettings();
    }

    public static final TrimSettings trimSettingsOf(TrimSpriteSlider slider) {
        return slider.getSliderTrimSettings();
    }

    public static final VideoState videoStateOf(TrimSpriteSlider slider) {
        return slider.getSliderVideoState();
    }

    /**
     * The base m receives the time measured from the trimmed length. With a trimmed length of
     * 2,000,000,000 ns and timeInNano of 5,000,000,000, super.m gets 3,000,000,000. Times below
     * the trimmed length reach it as negative values.
     */
    @Override // ly.img.android.pesdk.ui.widgets.TrimSlider
    public final String m(long timeInNano) {
        return super.m(timeInNano - getSliderTrimSettings().getTrimmedLength());
    }
}
