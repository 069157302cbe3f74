/*
 * Turns a configured array of FocusTool values into the focus options of UiConfigFocus. applyOn
 * clears the option list and appends one s_2 per entry, in array order, mapping each tool to a
 * fixed number. It then prepends an s_2(0) when NONE was not listed. A null items array leaves the
 * list untouched. A NoClassDefFoundError is swallowed, leaving the list as far as it got.
 */
package ly.img.android.sdk.config;

import kotlin.reflect.KProperty;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.panels.item.s_2;
import ly.img.android.pesdk.utils.j_2;

import errors.UnknownEnumException;

public final class Focus
{
    public FocusTool[] items;

    public final void applyOn(SettingsList settingsList)
    {
        s_2 focus;

        try {
            FocusTool[] items = getItems();
            if (items == null)
                return;
            UiConfigFocus focusSettings = (UiConfigFocus) settingsList.e(UiConfigFocus.class);
            KProperty property = UiConfigFocus.H0[0];
            j_2 optionList = focusSettings.G0.getValue(focusSettings, property);
            optionList.clear();
            boolean none = false;

            // Duplicates are kept, and a listed NONE stays at its listed position. For example,
            // [LINEAR, RADIAL] gives s_2(3) and s_2(1), and the insert below makes it s_2(0),
            // s_2(3), s_2(1).
            for (FocusTool option : items) {
                switch (option) {
                    case NONE:
                        focus = new s_2(0);
                        none = true;
                        break;
                    case LINEAR:
                        focus = new s_2(3);
                        break;
                    case RADIAL:
                        focus = new s_2(1);
                        break;
                    case MIRRORED:
                        focus = new s_2(2);
                        break;
                    case GAUSSIAN:
                        focus = new s_2(4);
                        break;
                    default:
                        // Only NoClassDefFoundError is caught, so this propagates after the list
                        // was already cleared.
                        throw new UnknownEnumException(12);
                }
                optionList.add(focus);
            }
            // The "none" option is always offered, at the first position.
            if (!none) {
                optionList.add(0, new s_2(0));
            }
        } catch (NoClassDefFoundError e) {
        }
    }

    public final FocusTool[] getItems()
    {
        return items;
    }

    public final void setItems(FocusTool[] anEnum)
    {
        items = anEnum;
    }
}
