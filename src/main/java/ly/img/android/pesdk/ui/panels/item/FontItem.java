/*
 * Font entry that is equal to another only when both have exactly the same class and the same key.
 * The dirty flag accessors are final, so subclasses share this handling.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import panels.ConfigCreator;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.FontViewHolder;

public class FontItem extends NamedItem {

    public FontItem(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }

    @Override
    public int getLayout() {
        return 2131492937;
    }

    @Override
    public Class getViewHolderClass() {
        return FontViewHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public final boolean isDirty() {
        // Reads the inherited isDirty field.
        return isDirty;
    }

    @Override
    public final void setDirtyFlag(boolean dirty) {
        this.isDirty = dirty;
    }

    @Override
    final public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass() must match exactly, a FontItem and a FontPreviewItem with the same
        // key are not equal.
        if (o == null || getClass() != o.getClass()) return false;

        FontItem that = (FontItem) o;
        // A null key is equal only to another null key. Title and thumbnail are not compared.
        return this.key != null ? this.key.equals(that.key) : that.key == null;
    }

    @Override
    final public int hashCode() {
        // Matches equals: a null key hashes to 0.
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<FontItem> CREATOR = new ConfigCreator(28);

    public FontItem(Parcel in) {
        super(in);
    }

}
