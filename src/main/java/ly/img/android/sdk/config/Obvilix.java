package ly.img.android.sdk.config;

import collections.ArrayUtils;
import collections.CollectionUtils;

import app.sticker.config.ColorSource;

import android.os.Parcelable;

import app.util3.PlatformUtils;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.panels.item.H_2;
import ly.img.android.pesdk.ui.panels.item.L_2;
import ly.img.android.pesdk.ui.panels.item.N_2;
import ly.img.android.pesdk.ui.panels.item.Q_2;
import ly.img.android.pesdk.ui.panels.item.l_2;
import ly.img.android.pesdk.ui.panels.item.z_2;
import ly.img.android.pesdk.ui.panels.y_2;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.M_2;
import ly.img.android.pesdk.utils.j_2;

/**
 * Holds the text design configuration. A null array leaves the matching setting unchanged.
 */
public final class Obvilix {
	public ObvilixCanvasAction[] canvasActions;
	public ExistingItem[] items;
	public ColorPalette[] colors;

	/**
	 * Runs in order. A NoClassDefFoundError ends the method at the catch, and later steps are
	 * skipped.
	 */
	public final void applyOn(SettingsList settingsList) {
		try {
			UiConfigObviLix obviLix = settingsList.e(UiConfigObviLix.class);
			ObvilixCanvasAction[] canvasActions = this.getCanvasActions();
			if (canvasActions != null) {
				Parcelable.Creator<H_2> creator = H_2.CREATOR;
				j_2 itemList = (j_2) obviLix.G0.b(obviLix, UiConfigObviLix.M0[0]);
				y_2.e(
					itemList,
					PlatformUtils.listOfElements(
						PlatformUtils.listOfElements(
							(ArrayUtils.contains(ObvilixCanvasAction.ADD, canvasActions) ? new Q_2(5) : null),
							(ArrayUtils.contains(ObvilixCanvasAction.DELETE, canvasActions) ? new Q_2(2) : null)),
						PlatformUtils.listOfElements(
							(ArrayUtils.contains(ObvilixCanvasAction.INVERT, canvasActions) ? new N_2() : null),
							(ArrayUtils.contains(ObvilixCanvasAction.BRINGTOFRONT, canvasActions) ? new Q_2(1) : null)),
						PlatformUtils.listOfElements(
							(ArrayUtils.contains(ObvilixCanvasAction.UNDO, canvasActions) ? new z_2(3, 2131231199) : null),
							(ArrayUtils.contains(ObvilixCanvasAction.REDO, canvasActions) ? new z_2(4, 2131231145) : null))
					));
			}
			ColorPalette[] colors = this.getColors();
			if (colors != null) {
				j_2 itemList = obviLix.D();
				itemList.clear();
				// A fixed first entry comes before the palette colors.
				itemList.add(new l_2());
				for (ColorPalette palette : colors) {
					String name = palette.getName();
					Color color = palette.getColor();
					// A missing color throws, so the items step below is skipped.
					if (color == null) {
						throw new RuntimeException("ObviLix color value is not defined");
					}
					int colorValue = color.getValue();
					L_2 colorItem = new L_2(
						name,
						new ColorSource(colorValue)
					);
					itemList.add(colorItem);
				}
			}
			ExistingItem[] items = this.getItems();
			if (items != null) {
				DataSourceIdItemList configElementList = obviLix.E();
				// The existing list is filtered in place rather than rebuilt. The filter is built
				// from items, so an empty array still runs it.
				CollectionUtils.removeMatching(configElementList, new M_2(items, 1), false);
			}
		} catch (NoClassDefFoundError ignored) {
			// Optional classes are not available
		}
	}

	public final ObvilixCanvasAction[] getCanvasActions() {
		return this.canvasActions;
	}
	public final ExistingItem[] getItems() {
		return this.items;
	}
	public final ColorPalette[] getColors() {
		return this.colors;
	}
	public final void setCanvasActions(ObvilixCanvasAction[] canvasActions) {
		this.canvasActions = canvasActions;
	}
	public final void setItems(ExistingItem[] items) {
		this.items = items;
	}
	public final void setColors(ColorPalette[] colors) {
		this.colors = colors;
	}
}
