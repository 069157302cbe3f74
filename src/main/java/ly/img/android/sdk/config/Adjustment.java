/*
 * Maps a config's adjustment tool list onto the adjustment menu held in SettingsList. When items
 * is set, applyOn replaces the menu with an optional reset entry followed by one entry per tool,
 * in iteration order. When items is null, the menu is kept, except that reset entries are removed
 * if showResetButton is FALSE. A NoClassDefFoundError raised while building the menu is swallowed,
 * so the call stops there without error.
 */
package ly.img.android.sdk.config;

import collections.CollectionFilters;

import configlambdas.ResetItemFilter;

import androidx.camera.extensions.internal.sessionprocessor.e_2;

import java.util.Iterator;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.panels.item.d_2;
import ly.img.android.pesdk.utils.j_2;

import errors.UnknownEnumException;

public final class Adjustment {
    /**
     * Null means the current menu is kept. An empty array clears the menu down to the reset entry,
     * or to nothing if that entry is hidden.
     */
    public AdjustmentTool[] items;
    /**
     * Only an explicit FALSE hides the reset entry; null counts as showing it.
     */
    public Boolean showResetButton;

    public final void applyOn(SettingsList settingsList) {
        try {
            j_2 optionList = ((UiConfigAdjustment) settingsList.e(UiConfigAdjustment.class)).adjustmentItems;
            AdjustmentTool[] items = getItems();
            if (items != null) {
                // The list is cleared first, so repeated applyOn calls replace the entries rather
                // than append to them.
                optionList.clear();
                if (!Boolean.FALSE.equals(getShowResetButton())) {
                    optionList.add(new d_2(14, 2131886784, ImageSource.create(2131231150), 0));
                }
                Iterator iterator = e_2.z0(items);
                while (iterator.hasNext()) {
                    AdjustmentTool tool = (AdjustmentTool) iterator.next();
                    d_2 item;
                    // A null element in items makes this switch throw NullPointerException, which
                    // is not caught here. Duplicate tools produce duplicate menu entries.
                    switch (tool) {
                        case BLACKS:
                            item = new d_2(12, 2131886777, ImageSource.create(2131231038), 0);
                            break;
                        case BRIGHTNESS:
                            item = new d_2(7, 2131886778, ImageSource.create(2131231041), 0);
                            break;
                        case CLARITY:
                            item = new d_2(4, 2131886779, ImageSource.create(2131231045), 0);
                            break;
                        case CONTRAST:
                            item = new d_2(5, 2131886780, ImageSource.create(2131231049), 0);
                            break;
                        case EXPOSURE:
                            item = new d_2(10, 2131886781, ImageSource.create(2131231052), 0);
                            break;
                        case GAMMA:
                            item = new d_2(3, 2131886782, ImageSource.create(2131231079), 0);
                            break;
                        case HIGHLIGHTS:
                            item = new d_2(9, 2131886783, ImageSource.create(2131231085), 0);
                            break;
                        case SATURATION:
                            item = new d_2(6, 2131886785, ImageSource.create(2131231101), 0);
                            break;
                        case SHADOWS:
                            item = new d_2(11, 2131886786, ImageSource.create(2131231108), 0);
                            break;
                        case SHARPNESS:
                            item = new d_2(15, 2131886787, ImageSource.create(2131231111), 0);
                            break;
                        case TEMPERATURE:
                            item = new d_2(8, 2131886788, ImageSource.create(2131231126), 0);
                            break;
                        case WHITES:
                            item = new d_2(13, 2131886789, ImageSource.create(2131231137), 0);
                            break;
                        default:
                            // This branch is reached only by an enum constant not listed above.
                            // The exception propagates out of applyOn and leaves the list partly
                            // rebuilt.
                            throw new UnknownEnumException(12);
                    }
                    optionList.add(item);
                }
            } else if (Boolean.FALSE.equals(getShowResetButton())) {
                // With no item list given, only entries matching ResetItemFilter are dropped and
                // the rest stay as they were. If showResetButton is null, this branch does not run
                // and the list is left untouched.
                CollectionFilters.removeMatching(optionList, ResetItemFilter.INSTANCE);
            }
        } catch (NoClassDefFoundError e) {
        }
    }

    public final AdjustmentTool[] getItems() {
        return this.items;
    }

    public final Boolean getShowResetButton() {
        return this.showResetButton;
    }

    public final void setItems(AdjustmentTool[] items) {
        this.items = items;
    }

    public final void setShowResetButton(Boolean showResetButton) {
        this.showResetButton = showResetButton;
    }

}
