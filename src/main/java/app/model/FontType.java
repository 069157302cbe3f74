package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.matrix.FloatRect;
import app.obvilix.fonts.TypeCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * A banderole of the text designs: its image, the id of the font set on it, and the box the text
 * fills, relative to the line width (BanderoleTextLayer scales it to the line). The Kotlin designs
 * call it FontDescriptor.
 */
public final class FontType implements Parcelable {
    public static final FontType PRIMARY = new FontType(ImageSource.create(R.drawable.imgly_banderole_primary),
            "imgly_font_outfit_bold", new FloatRect(0.1f, 0.05f, 0.9f, 0.2f));
    public static final FontType SECONDARY = new FontType(ImageSource.create(R.drawable.imgly_banderole_secondary),
            "imgly_font_outfit_bold", new FloatRect(0.15f, 0.04f, 0.85f, 0.16f));
    public static final Parcelable.Creator<FontType> CREATOR = new TypeCreator(16);

    public final ImageSource image;
    public final String fontId;
    public final FloatRect bounds;

    public FontType(ImageSource image, String fontId, FloatRect bounds) {
        this.image = image;
        this.fontId = fontId;
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** In the order that TypeCreator reads it back: image, font id, box. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image, flags);
        dest.writeString(fontId);
        dest.writeParcelable(bounds, flags);
    }
}
