package ly.img.android.pesdk.ui.model.state;

import app.settings.StateHandler;

import kotlin.jvm.internal.Intrinsics;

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
     * Filled by onAttach, and both getters below read it, so they must not run before onAttach.
     */
    public UiConfigObviLix configObviLix = null;

    public Integer defaultTextColor = null;

    public String defaultLayoutId = null;

    /** The id of the text design last chosen in the layout list. */
    public String selectedFontId = null;

    /** selectedFontId under the layout list's name. */
    public final String getSelectedItemId() {
        return selectedFontId;
    }

    public final void setSelectedItemId(String id) {
        selectedFontId = id;
    }

    @Override
    public final void onAttach(StateHandler stateHandler) {
        configObviLix = stateHandler.getModel(UiConfigObviLix.class);
    }

    /**
     * Cached after the first call. The order is: cached value, then the configured id, then the
     * first design's id, which is also stored back into the config. Throws when no id is set and
     * the design list is empty.
     */
    public final String getDefaultLayoutId() {
        if (defaultLayoutId == null) {
            UiConfigObviLix config = this.configObviLix;
            // The config's default layout id is both read and written back.
            String layoutId = config.getDefaultLayoutIdValue();
            if (layoutId == null) {
                if (config.getObviLixList().size() <= 0) {
                    throw new RuntimeException("The UiConfigObviLix.obviLixList is empty, please provide at minimum one item or set UiConfigObviLix.setDefaultLayoutId((String id)");
                }
                // Falls back to the first design and stores it as the default.
                layoutId = ((ObviLixItem) config.getObviLixList().get(0)).key;
                config.setDefaultLayoutIdValue(layoutId);
            }
            defaultLayoutId = layoutId;
        }

        return defaultLayoutId;
    }

    public final int getDefaultTextColor() {
        if (defaultTextColor == null) {
            UiConfigObviLix config = this.configObviLix;
            // The config's default text colour is both read and written back.
            Integer storedColor = config.getDefaultTextColorValue();
            int color;
            if (storedColor == null) {
                if (config.getColorListValue().size() <= 0) {
                    throw new RuntimeException("The UiConfigObviLix.textColorList is empty, please provide at minimum one item or set UiConfigObviLix.setDefaultTextColor(int color)");
                }
                // Takes the first entry that is not a custom colour item, or the last entry otherwise.
                Iterator iterator = config.getColorListValue().iterator();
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
                config.setDefaultTextColorValue(boxedColor);
            } else {
                color = storedColor;
            }
            defaultTextColor = color;
        }

        return defaultTextColor;
    }
}
