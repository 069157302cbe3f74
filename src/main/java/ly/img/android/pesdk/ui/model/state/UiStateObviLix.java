package ly.img.android.pesdk.ui.model.state;

import app.settings.SettingsDelegate;
import app.settings.StateHandler;

import kotlin.jvm.internal.Intrinsics;

import app.reflect.CallableMember;

import java.util.Iterator;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.ui.panels.item.ColorItem3;
import ly.img.android.pesdk.ui.panels.item.CustomColorItem;
import ly.img.android.pesdk.ui.panels.item.ObviLixItem;

/**
 * It stores the text design settings
 */
public class UiStateObviLix extends ImglyState {
    /**
     * Filled by n(), and both getters below read it, so they must not run before n().
     */
    public UiConfigObviLix configObviLix = null;

    public Integer defaultTextColor = null;

    public String defaultLayoutId = null;

    @Override
    public final void onAttach(StateHandler stateHandler) {
        configObviLix = (UiConfigObviLix) stateHandler.getModel(UiConfigObviLix.class);
    }

    /**
     * Cached after the first call. The order is: cached value, then the configured id, then the
     * first design's id, which is also stored back into the config. Throws when no id is set and
     * the design list is empty.
     */
    public final String getDefaultLayoutId() {
        if (defaultLayoutId == null) {
            UiConfigObviLix config = this.configObviLix;
            CallableMember[] properties = UiConfigObviLix.M0;
            // Index 5 with delegate L0 is used for both the read and the write-back, so the two
            // must stay paired.
            CallableMember property = properties[5];
            SettingsDelegate delegate = config.L0;
            String layoutId = (String) delegate.getValue(config, property);
            if (layoutId == null) {
                if (config.E().size() <= 0) {
                    throw new RuntimeException("The UiConfigObviLix.obviLixList is empty, please provide at minimum one item or set UiConfigObviLix.setDefaultLayoutId((String id)");
                }
                // Falls back to the first design and stores it as the default.
                layoutId = ((ObviLixItem) config.E().get(0)).key;
                delegate.setValue(config, properties[5], layoutId);
            }
            defaultLayoutId = layoutId;
        }

        return defaultLayoutId;
    }

    public final int getDefaultTextColor() {
        if (defaultTextColor == null) {
            UiConfigObviLix config = this.configObviLix;
            CallableMember[] properties = UiConfigObviLix.M0;
            // Index 4 with delegate K0 is used for both the read and the write-back, so the two
            // must stay paired.
            CallableMember property = properties[4];
            SettingsDelegate delegate = config.K0;
            Integer storedColor = (Integer) delegate.getValue(config, property);
            int color;
            if (storedColor == null) {
                if (config.D().size() <= 0) {
                    throw new RuntimeException("The UiConfigObviLix.textColorList is empty, please provide at minimum one item or set UiConfigObviLix.setDefaultTextColor(int color)");
                }
                // Takes the first entry that is not a custom colour item, or the last entry otherwise.
                Iterator iterator = config.D().iterator();
                ColorItem3 colorItem = null;
                // For [custom, custom, X], X is used. If every entry is a custom one, the loop ends on the
                // last one and its color is used.
                while (iterator.hasNext()) {
                    colorItem = (ColorItem3) iterator.next();
                    if (!(colorItem instanceof CustomColorItem)) {
                        break;
                    }
                }
                Intrinsics.checkNotNull(colorItem);
                color = colorItem.getColor().getColor();
                Integer boxedColor = color;
                // Writing back means later reads of the config see this color as if it had been
                // set.
                delegate.setValue(config, properties[4], boxedColor);
            } else {
                color = storedColor;
            }
            defaultTextColor = color;
        }

        return defaultTextColor;
    }
}
