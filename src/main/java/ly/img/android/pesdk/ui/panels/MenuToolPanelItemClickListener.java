/*
 * Turns taps on the main menu's option items into actions on the menu panel, chosen by option id.
 * Id 0 is undo, 1 is redo, 2 starts or stops video playback, 3 flips trim on or off, and 4 toggles
 * background removal and records a history step. Other ids do nothing.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.panels.item.OptionItem;

public final class MenuToolPanelItemClickListener implements ItemClickListener {
    public final MenuToolPanel panel;

    public MenuToolPanelItemClickListener(MenuToolPanel panel) {
        this.panel = panel;
    }

    public final void selectMenuItem(OptionItem item) {
        switch(item.getOptionId()) {
            case 0:
                panel.undo();
                break;
            case 1:
                panel.redo();
                break;
            case 2:
                // The choice follows the current isPlaying state, so successive taps alternate
                // between stopping and starting playback.
                if (MenuToolPanel.getVideoState(panel).isPlaying()) {
                    MenuToolPanel.getVideoState(panel).stopPlayback();
                } else {
                    MenuToolPanel.getVideoState(panel).startPlayback();
                }
                break;
            case 3:
                MenuToolPanel.getTrimSettings(panel).setEnabled(!MenuToolPanel.getTrimSettings(panel).isEnabled());
                break;
            case 4:
                // The background removal module may be missing at runtime
                try {
                    BackgroundRemovalSettings backgroundRemovalSettings = panel.getStateHandler().getSettings(BackgroundRemovalSettings.class);
                    backgroundRemovalSettings.toggleRemoveBackground();
                    // The history entry is created only after the toggle returns, so a
                    // NoClassDefFoundError leaves history untouched.
                    panel.getHistoryState().createHistory(panel.getHistoryLevel(), panel.historySettings);
                } catch (NoClassDefFoundError ignored) {

                }
        }
    }

    @Override
    public final void onItemClick(AdapterItem item) {
        // Every clicked item must be an OptionItem, otherwise the cast throws.
        selectMenuItem((OptionItem)item);
    }
}
