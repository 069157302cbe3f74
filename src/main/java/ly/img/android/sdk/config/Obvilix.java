/*
 * Copies the ObviLix canvas actions, colour palette and item selection onto the UiConfigObviLix
 * held by a SettingsList. applyOn fetches that config once and then runs three independent steps
 * in a fixed order: canvas actions, colours, items. Each step runs only when its array field is
 * non-null, so a null field leaves that part of the config as it was. A NoClassDefFoundError
 * raised at any point ends the method silently, and steps already done stay applied.
 */
package ly.img.android.sdk.config;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.sticker.config.ColorSource;

import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.CustomColorItem;
import ly.img.android.pesdk.ui.panels.item.IconItem;
import ly.img.android.pesdk.ui.panels.item.SpaceItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem3;
import ly.img.android.pesdk.ui.panels.ItemParcels;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.ColorItemList;
import ly.img.android.pesdk.utils.FunctionAdapter;

public final class Obvilix {
	public ObvilixCanvasAction[] canvasActions;
	public ExistingItem[] items;
	public ColorPalette[] colors;

	/**
	 * The colour step throws a RuntimeException for a palette entry without a colour. The catch
	 * below only handles NoClassDefFoundError, so that exception reaches the caller after the
	 * quick options are already written.
	 */
	public final void applyOn(SettingsList settingsList) {
		try {
			UiConfigObviLix obviLix = (UiConfigObviLix) settingsList.e(UiConfigObviLix.class);
			ObvilixCanvasAction[] canvasActions = this.getCanvasActions();
			if (canvasActions != null) {
				Parcelable.Creator<SpaceItem> creator = SpaceItem.CREATOR;
				ColorItemList itemList = obviLix.getQuickOptionList();
				// Three rows of two slots each are built, and an action missing from the array
				// leaves a null in its slot. For example, canvasActions = {ADD, UNDO} gives the
				// rows [IconItem(5), null], [null, null] and [null, ToggleItem3(3, …)].
				ItemParcels.e(
					itemList,
					CollectionsKt.listOf(
						CollectionsKt.listOf(
							(ArraysKt.contains(canvasActions, ObvilixCanvasAction.ADD) ? new IconItem(5) : null),
							(ArraysKt.contains(canvasActions, ObvilixCanvasAction.DELETE) ? new IconItem(2) : null)),
						CollectionsKt.listOf(
							(ArraysKt.contains(canvasActions, ObvilixCanvasAction.INVERT) ? new ToggleItem() : null),
							(ArraysKt.contains(canvasActions, ObvilixCanvasAction.BRINGTOFRONT) ? new IconItem(1) : null)),
						CollectionsKt.listOf(
							(ArraysKt.contains(canvasActions, ObvilixCanvasAction.UNDO) ? new ToggleItem3(3, 2131231199) : null),
							(ArraysKt.contains(canvasActions, ObvilixCanvasAction.REDO) ? new ToggleItem3(4, 2131231145) : null))
					));
			}
			ColorPalette[] colors = this.getColors();
			if (colors != null) {
				ColorItemList itemList = obviLix.getColorListValue();
				// Clearing first makes the palette replace the list instead of adding to it. The
				// CustomColorItem always sits at index 0, so n palette entries give n + 1 items,
				// and an empty array leaves only the custom item.
				itemList.clear();
				itemList.add(new CustomColorItem());
				for (ColorPalette palette : colors) {
					String name = palette.getName();
					Color color = palette.getColor();
					// Entries before the failing one are already in the list, so the list is left
					// partly rebuilt.
					if (color == null) {
						throw new RuntimeException("ObviLix color value is not defined");
					}
					int colorValue = color.getValue();
					ColorItem colorItem = new ColorItem(
						name,
						new ColorSource(colorValue)
					);
					itemList.add(colorItem);
				}
			}
			ExistingItem[] items = this.getItems();
			if (items != null) {
				DataSourceIdItemList configElementList = obviLix.getObviLixList();
				// Only the elements that pass the predicate built from items stay in the list. An
				// empty items array still goes through this filter and is not skipped.
				CollectionsKt.retainAll(configElementList, (Function1) new FunctionAdapter(items, 1));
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
