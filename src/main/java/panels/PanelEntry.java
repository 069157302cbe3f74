package panels;

import toolpanels.ToolPanelType;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public final class PanelEntry {
    public final ToolPanelType panelClass;
    public final AbstractToolPanel panel;

    public PanelEntry(ToolPanelType panelClass, AbstractToolPanel panel) {
        this.panelClass = panelClass;
        this.panel = panel;
    }
}
