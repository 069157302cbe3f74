/*
 * Bundles the editor's UI settings: theme mode, navigation icon, asset library, colour palette,
 * and callback functions for events, overlay, dock, inspector bar and canvas menu. The constructor
 * only stores its arguments; nothing is checked or copied. toString starts with the prefix's
 * string and lists every field except the header.
 */
package app.editor2;

import android.os.Parcelable;

import app.assets.model.AssetLibrary;

import app.fill.NoneFill;

import config.ThemeMode;

import androidx.compose.ui.graphics.vector.ImageVector;

import config.ThemeMode;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function4;

import java.util.List;

public final class EditorConfiguration {
    public final AssetLibrary assetLibrary;
    public final List colorPalette;
    public final Function3 dock;
    public final Parcelable header;
    public final Function3 inspectorBar;
    public final ThemeMode uiMode;
    public final ImageVector navigationIcon;
    public final Function3 onEvent;
    public final Function4 overlay;
    public final Function3 canvasMenu;
    public final NoneFill prefix;

    public EditorConfiguration(PanelState panelState, ThemeMode uiMode, ImageVector navigationIcon, AssetLibrary assetLibrary, List colorPalette, Function3 onEvent, Function4 overlay, Function3 dock, Function3 inspectorBar, Function3 canvasMenu, NoneFill prefix) {
        // The panel state is kept as a Parcelable header, so PanelState must implement Parcelable;
        // toString leaves this field out.
        this.header = panelState;
        this.uiMode = uiMode;
        this.navigationIcon = navigationIcon;
        this.assetLibrary = assetLibrary;
        this.colorPalette = colorPalette;
        this.onEvent = onEvent;
        this.overlay = overlay;
        this.dock = dock;
        this.inspectorBar = inspectorBar;
        this.canvasMenu = canvasMenu;
        this.prefix = prefix;
    }

    public final String toString() {
        return this.prefix + "EditorConfiguration(uiMode = " + this.uiMode + ", , navigationIcon = " + this.navigationIcon
                + ", assetLibrary = " + this.assetLibrary + ", colorPalette = " + this.colorPalette + ", onEvent = "
                + this.onEvent + ", overlay = " + this.overlay + ", dock = " + this.dock + ", inspectorBar = "
                + this.inspectorBar + ", canvasMenu = " + this.canvasMenu + ")";
    }
}
