/*
 * Runs one of four deferred actions on an audio gallery panel, chosen by the action code fixed at
 * construction, so a single Runnable type can be posted for each step. Codes 0 and 1 both animate
 * the panel's draggable view open when one exists, code 2 clears the audio list selection, and any
 * other code reselects the list item that matches the current audio track.
 */
package ly.img.android.pesdk.ui.panels;


import app.sticker.config.AssetBase;

import java.util.List;

import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.DraggableExpandView;

public final class AudioGalleryActionRunnable implements Runnable
{
    public final int action;
    public final AudioGalleryToolPanel panel;

    public AudioGalleryActionRunnable(AudioGalleryToolPanel panel, int action)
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
                DraggableExpandView draggableExpandView = panel.draggableView;
                if (draggableExpandView != null)
                {
                    draggableExpandView.animateOpen();
                }
                break;
            case 1:
                DraggableExpandView draggableExpandView2 = panel.draggableView;
                if (draggableExpandView2 != null)
                {
                    draggableExpandView2.animateOpen();
                }
                break;
            case 2:
                ItemListAdapter itemListAdapter = panel.audioListAdapter;
                itemListAdapter.setSelectedItem(null);
                break;
            default:
                ItemListAdapter audioListAdapter = panel.audioListAdapter;
                // Reselection only happens when the adapter holds a DataSourceIdItemList, the one
                // list type here that can find an item by asset id.
                List items = (List) audioListAdapter.items.list;
                if (items instanceof DataSourceIdItemList)
                {
                    DataSourceIdItemList dataSourceIdItemList = (DataSourceIdItemList) items;
                    AssetBase asset = panel.audioState.audioTrack;
                    // With no audio track set, a null id is passed to the lookup.
                    String assetId = asset != null ? asset.getId() : null;
                    audioListAdapter.setSelectedItem(dataSourceIdItemList.findItem(assetId, false));
                }
                break;
        }
    }
}
