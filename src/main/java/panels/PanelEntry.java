/*
 * Pairs a tool description with the panel instance created for it.
 */
package panels;

import tools.ToolInfo;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public final class PanelEntry {
    public final ToolInfo tool;
    public final AbstractToolPanel panel;

    public PanelEntry(ToolInfo tool, AbstractToolPanel panel) {
        this.tool = tool;
        this.panel = panel;
    }
}
