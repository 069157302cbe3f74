package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider;

/**
 * A slider callback chosen by kind. Kind 15 is TrimSpriteSlider's setStartAndDuration: the active
 * sprite starts at the given time and ends the given duration later (nothing without a sprite).
 */
public final class ContentLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public ContentLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 15: {
                SpriteLayerSettings settings = TrimSpriteSlider.spriteTrimSettingsOf((TrimSpriteSlider) target);
                if (settings != null) {
                    long start = ((Number) first).longValue();
                    long duration = ((Number) second).longValue();
                    settings.setStartTimeInNano(start);
                    settings.setEndTimeInNanoValue(start + duration);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No slider callback of kind " + kind);
        }
    }
}
