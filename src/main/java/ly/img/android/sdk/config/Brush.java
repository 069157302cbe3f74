/*
 * Applies a brush configuration in two independent steps. The first sets the brush UI config: tool
 * list, quick options, default color, color palette, and size and hardness bounds. The second
 * writes the default hardness and size into BrushSettings. Each step has its own try block, so a
 * NoClassDefFoundError in the first does not skip the second. Every setting is applied only when
 * its field is non-null, and list settings replace the existing list instead of appending to it.
 */
package ly.img.android.sdk.config;

import collections.ArrayUtils;

import app.sticker.config.ColorSource;

import android.os.Parcelable;

import app.util3.PlatformUtils;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.panels.item.F_2;
import ly.img.android.pesdk.ui.panels.item.H_2;
import ly.img.android.pesdk.ui.panels.item.h_2;
import ly.img.android.pesdk.ui.panels.item.ImageItem;
import ly.img.android.pesdk.ui.panels.item.i_2;
import ly.img.android.pesdk.ui.panels.item.l_2;
import ly.img.android.pesdk.ui.panels.item.z_2;
import ly.img.android.pesdk.ui.panels.y_2;
import ly.img.android.pesdk.utils.j_2;

import errors.UnknownEnumException;

public final class Brush {
    public BrushAction[] actions;
    public BrushCanvasAction[] canvasActions;
    /**
     * Null leaves the palette unchanged. When set, the palette entries follow a leading l_2 item.
     */
    public ColorPalette[] colors;
    public Color defaultColor;
    public Float defaultHardness;
    public Float defaultSize;
    /**
     * Each bound is applied on its own. Nothing here checks that a minimum is below its maximum,
     * or that a default lies between them.
     */
    public Float maximumHardness;
    public Float maximumSize;
    public Float minimumHardness;
    public Float minimumSize;

    public final void applyOn(SettingsList settingsList) {
        try {
            UiConfigBrush config = (UiConfigBrush) settingsList.e(UiConfigBrush.class);
            BrushAction[] actions = getActions();
            if (actions != null) {
                j_2 optionList = config.N0.b(config, UiConfigBrush.O0[7]);
                // The list is cleared first, then filled with one entry per action in array order;
                // duplicate actions repeat.
                optionList.clear();
                for (BrushAction brushAction : actions) {
                    ImageItem item;
                    // A null action throws NullPointerException here, which applyOn does not
                    // catch.
                    switch (brushAction) {
                        case COLOR:
                            // The color entry is built from a value read from the current
                            // BrushSettings at apply time, not from defaultColor.
                            item = new h_2(((BrushSettings) settingsList.e(BrushSettings.class)).P());
                            break;
                        case HARDNESS:
                            item = new i_2(1, 2131886795, ImageSource.create(2131231029));
                            break;
                        case SIZE:
                            item = new i_2(5, 2131886794, ImageSource.create(2131231082));
                            break;
                        default:
                            // This branch is reachable only for constants not listed above. The
                            // exception propagates out of applyOn with the list partly rebuilt.
                            throw new UnknownEnumException(12);
                    }
                    optionList.add(item);
                }
            }
            BrushCanvasAction[] canvasActions = getCanvasActions();
            if (canvasActions != null) {
                j_2 quickOptionList = config.M0.b(config, UiConfigBrush.O0[6]);
                // The list is cleared before rebuilding, so canvas actions no longer requested
                // disappear.
                quickOptionList.clear();
                Parcelable.Creator<H_2> creator = H_2.CREATOR;
                // There are three groups: delete, bring to front, and undo with redo together.
                // Each item is null unless its action is in canvasActions, and the groups reach
                // y_2.e as one nested list.
                List[] lists = new List[3];
                F_2 deleteItem = new F_2(7, 2131886793, ImageSource.create(2131231008));
                lists[0] = PlatformUtils.singletonListOf(!ArrayUtils.contains(BrushCanvasAction.DELETE, canvasActions) ? null : deleteItem);
                F_2 toFrontItem = new F_2(6, 2131886791, ImageSource.create(2131231183));
                lists[1] = PlatformUtils.singletonListOf(!ArrayUtils.contains(BrushCanvasAction.BRINGTOFRONT, canvasActions) ? null : toFrontItem);
                z_2[] historyItems = new z_2[2];
                z_2 undoItem = new z_2(3, 2131231199);
                historyItems[0] = !ArrayUtils.contains(BrushCanvasAction.UNDO, canvasActions) ? null : undoItem;
                z_2 redoItem = new z_2(2, 2131231145);
                historyItems[1] = ArrayUtils.contains(BrushCanvasAction.REDO, canvasActions) ? redoItem : null;
                lists[2] = PlatformUtils.listOfElements(historyItems);
                y_2.e(quickOptionList, PlatformUtils.listOfElements(lists));
            }
            Color defaultColor = getDefaultColor();
            if (defaultColor != null) {
                config.H0.e(config, UiConfigBrush.O0[1], Integer.valueOf(defaultColor.getValue()));
            }
            ColorPalette[] colors = getColors();
            if (colors != null) {
                j_2 colorList = config.D();
                colorList.clear();
                // The l_2 item comes first in this block, ahead of the configured colors.
                colorList.add(new l_2());
                for (ColorPalette colorPalette : colors) {
                    String name = colorPalette.getName();
                    Color color = colorPalette.getColor();
                    // A palette entry without a color throws RuntimeException after the list was
                    // cleared, leaving only the earlier entries. A null name is passed through
                    // unchanged.
                    if (color == null) {
                        throw new RuntimeException("Sticker color value is not defined");
                    }
                    colorList.add(new ly.img.android.pesdk.ui.panels.item.j_2(name, new ColorSource(color.getValue())));
                }
            }
            // Each bound is written only when set, so an omitted bound keeps its current value in
            // the UI config.
            Number minimumHardness = getMinimumHardness();
            if (minimumHardness != null) {
                config.J0.e(config, UiConfigBrush.O0[3], minimumHardness.floatValue());
            }
            Number maximumHardness = getMaximumHardness();
            if (maximumHardness != null) {
                config.I0.e(config, UiConfigBrush.O0[2], maximumHardness.floatValue());
            }
            Number minimumSize = getMinimumSize();
            if (minimumSize != null) {
                config.L0.e(config, UiConfigBrush.O0[5], minimumSize.floatValue());
            }
            Number maximumSize = getMaximumSize();
            if (maximumSize != null) {
                config.K0.e(config, UiConfigBrush.O0[4], maximumSize.floatValue());
            }
        } catch (NoClassDefFoundError e) {
        }
        // This block runs even if the first one hit NoClassDefFoundError. A RuntimeException from
        // the first block, though, leaves applyOn before this point.
        try {
            BrushSettings settings = (BrushSettings) settingsList.e(BrushSettings.class);
            Number defaultHardness = getDefaultHardness();
            // Hardness and size defaults are written independently; a null field leaves that value
            // in BrushSettings as it is.
            if (defaultHardness != null) {
                settings.N0.e(settings, BrushSettings.Q0[1], defaultHardness.floatValue());
            }
            Number defaultSize = getDefaultSize();
            if (defaultSize != null) {
                settings.M0.e(settings, BrushSettings.Q0[0], defaultSize.floatValue());
            }
        } catch (NoClassDefFoundError e) {
        }
    }

    public final BrushAction[] getActions() {
        return this.actions;
    }

    public final BrushCanvasAction[] getCanvasActions() {
        return this.canvasActions;
    }

    public final ColorPalette[] getColors() {
        return this.colors;
    }

    public final Color getDefaultColor() {
        return this.defaultColor;
    }

    public final Float getDefaultHardness() {
        return this.defaultHardness;
    }

    public final Float getDefaultSize() {
        return this.defaultSize;
    }

    public final Float getMaximumHardness() {
        return this.maximumHardness;
    }

    public final Float getMaximumSize() {
        return this.maximumSize;
    }

    public final Float getMinimumHardness() {
        return this.minimumHardness;
    }

    public final Float getMinimumSize() {
        return this.minimumSize;
    }

    public final void setActions(BrushAction[] actions) {
        this.actions = actions;
    }

    public final void setCanvasActions(BrushCanvasAction[] canvasActions) {
        this.canvasActions = canvasActions;
    }

    public final void setColors(ColorPalette[] colors) {
        this.colors = colors;
    }

    public final void setDefaultColor(Color color) {
        this.defaultColor = color;
    }

    public final void setDefaultHardness(Float defaultHardness) {
        this.defaultHardness = defaultHardness;
    }

    public final void setDefaultSize(Float defaultSize) {
        this.defaultSize = defaultSize;
    }

    public final void setMaximumHardness(Float maximumHardness) {
        this.maximumHardness = maximumHardness;
    }

    public final void setMaximumSize(Float maximumSize) {
        this.maximumSize = maximumSize;
    }

    public final void setMinimumHardness(Float minimumHardness) {
        this.minimumHardness = minimumHardness;
    }

    public final void setMinimumSize(Float minimumSize) {
        this.minimumSize = minimumSize;
    }
}
