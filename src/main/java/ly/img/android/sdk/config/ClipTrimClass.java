/*
 * Turns a configured array of canvas actions into the item list of UiConfigComposition. applyOn
 * does nothing while canvasActions is null. Otherwise it fetches the list through the J0 delegate
 * and builds one group for DELETE, one for PLAY_PAUSE and an always-empty third group. Each group
 * holds its item only if that action appears in the array. The flattened groups are passed with
 * the list to y_2.e.
 */
package ly.img.android.sdk.config;

import collections.ArrayUtils;
import collections.EmptyLists;

import android.os.Parcelable;

import app.util3.PlatformUtils;

import kotlin.reflect.KProperty;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigComposition;
import ly.img.android.pesdk.ui.panels.item.F_2;
import ly.img.android.pesdk.ui.panels.item.H_2;
import ly.img.android.pesdk.ui.panels.item.a0_2;
import ly.img.android.pesdk.ui.panels.y_2;
import ly.img.android.pesdk.utils.j_2;

public final class ClipTrimClass
{
    public CanvasAction[] canvasActions;

    public final void applyOn(SettingsList settingsList)
    {
        UiConfigComposition uiConfigComposition = (UiConfigComposition) settingsList.e(UiConfigComposition.class);
        CanvasAction[] canvasActionArr = getCanvasActions();
        if (canvasActionArr != null) {
            Parcelable.Creator<H_2> creator = H_2.CREATOR;
            KProperty property = UiConfigComposition.K0[3];
            j_2 optionList = uiConfigComposition.J0.getValue(uiConfigComposition, property);
            // One group per enabled action; disabled actions contribute an empty group.
            List[] optionGroups = new List[3];
            ImageSource deleteIcon = ImageSource.create(2131231008);
            F_2 deleteOption = new F_2(3, 2131886851, deleteIcon);
            // contains only tests for presence, so listing DELETE twice still yields a single F_2
            // item.
            optionGroups[0] = PlatformUtils.singletonListOf(!ArrayUtils.contains(CanvasAction.DELETE, canvasActionArr) ? null : deleteOption);
            ImageSource playPauseIcon = ImageSource.create(2131231144);
            a0_2 playPauseOption = new a0_2(2, 2131886851, playPauseIcon);
            // Each item sits in a fixed slot, so where an action appears in canvasActions does not
            // change which group holds its item.
            optionGroups[1] = PlatformUtils.singletonListOf(ArrayUtils.contains(CanvasAction.PLAY_PAUSE, canvasActionArr) ? playPauseOption : null);
            // The third slot never receives an item, whatever canvasActions holds.
            optionGroups[2] = EmptyLists.EMPTY;
            y_2.e(optionList, PlatformUtils.flatten(optionGroups));
        }
    }

    public final CanvasAction[] getCanvasActions()
    {
        return canvasActions;
    }

    public final void setCanvasActions(CanvasAction[] canvasActionArr)
    {
        canvasActions = canvasActionArr;
    }
}
