/*
 * A selectable list entry for one BlendMode2 value, keyed by the constant's name and shown with
 * the blend mode layout and view holder. Equality and hashing go by the blend mode alone. The mode
 * travels through a Parcel as its ordinal, after NamedItem's fields.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import app.scene.assets.BlendMode2;
import panels.ConfigCreator;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.viewholder.BlendModeViewHolder;

/**
 * An item that represents a blend mode.
 */
public final class BlendModeItem extends NamedItem {
    public BlendMode2 blendMode;

    public BlendModeItem(String key, int titleResId) {
        super(key, titleResId);
    }

    public BlendModeItem(int titleResId, BlendMode2 mode) {
        // The key is the constant's name, so the mode must be non-null here.
        this(mode.name(), titleResId);
        this.blendMode = mode;
    }

    @Override
    public Class getViewHolderClass() {
        return BlendModeViewHolder.class;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_blend_mode;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    public BlendModeItem(Parcel in) {
        super(in);
        BlendMode2[] values = BlendMode2.values();
        int ordinal = in.readInt();
        // The writer stores -1 for a null mode. Any other value indexes values(), so an ordinal of
        // 2 restores the third constant declared in BlendMode2.
        this.blendMode = ordinal != -1 ? values[ordinal] : null;
}

    public int hashCode() {
        return this.blendMode != null ? this.blendMode.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BlendModeItem.class != obj.getClass()) {
            return false;
        }
        // Enum constants are singletons, so identity is enough. Two items with different keys but
        // the same mode are equal, and so are two items whose mode is null.
        return this.blendMode == ((BlendModeItem) obj).blendMode;
    }

    public int describeContents() {
        return 0;
}

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.blendMode == null ? -1 : this.blendMode.ordinal());
}

    public static final Parcelable.Creator<BlendModeItem> CREATOR = new ConfigCreator(14);
}
