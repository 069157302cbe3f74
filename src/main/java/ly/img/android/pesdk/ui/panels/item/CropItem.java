/*
 * Describes a crop aspect entry in an option list. When no title was given, it can build its
 * display name lazily from the aspect asset it resolves. Parcelling adds no fields beyond those of
 * NamedItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import panels.ConfigCreator;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.CropViewHolder;
import app.thumbnail.ThumbnailRequest;

public class CropItem extends NamedItem {


    public CropItem(String key, int iconResId) {
        super(key, iconResId);
    }

    public CropItem(int titleResId, String key, ImageSource thumbnailSource) {
        super(titleResId, key, thumbnailSource);
    }

    public CropItem(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }

    /**
     * Only the first call with no name set does the work. After a name is stored, later calls
     * return it unchanged. If the resolved entry is null, the name stays null and null is
     * returned.
     */
    public String resolveName(ThumbnailRequest resolver) {
        if (getName() == null) {
            // The cast needs toTask to return a CropAspectAsset, and a different non-null type
            // throws ClassCastException.
            CropAspectAsset configEntry = (CropAspectAsset) toTask(resolver);
            if (configEntry != null) {
                // For example, width 16 and height 9 give "16 : 9".
                setName(configEntry.getWidth() + " : " + configEntry.getHeight());
            }
        }
        return super.getName();
    }

    @Override
    public int getLayout() {
        return 2131492931;
    }

    @Override
    public Class getViewHolderClass() {
        return CropViewHolder.class;
    }

    @Override
    public boolean isSelectable() {
        // A CropResetItem returns false. Every other crop item returns true.
        return !(this instanceof CropResetItem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Android looks up this CREATOR when unparcelling. It is built from ConfigCreator with code
     * 20.
     */
    public static final Creator<CropItem> CREATOR = new ConfigCreator(20);

    public CropItem(Parcel in) {
        super(in);
    }

}
