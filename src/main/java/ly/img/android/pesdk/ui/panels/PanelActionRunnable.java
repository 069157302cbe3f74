/*
 * Moves a tool panel's controls to their hidden start position. Action code 0 treats the panel as
 * an adjustment panel and any other code as a focus panel.
 */
package ly.img.android.pesdk.ui.panels;

import android.view.View;

public final class PanelActionRunnable implements Runnable
{
    public final int action;
    public final AbstractToolPanel panel;

    public PanelActionRunnable(AbstractToolPanel panel, int action)
    {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
            case 0:
                AdjustmentToolPanel adjustmentToolPanel = (AdjustmentToolPanel) panel;
                adjustmentToolPanel.adjustImageList.setAlpha(0);
                View adjustImageList = adjustmentToolPanel.adjustImageList;
                // The list is made transparent and both views move down by the list's height, so
                // the slider shifts by the list's height and not its own.
                adjustImageList.setTranslationY(adjustImageList.getHeight());
                adjustmentToolPanel.seekSlider.setTranslationY(adjustmentToolPanel.adjustImageList.getHeight());
                break;
            default:
                View seekSlider = ((FocusToolPanel) panel).seekSlider;
                seekSlider.setTranslationY(seekSlider.getHeight());
                break;
        }
    }
}
