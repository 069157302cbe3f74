package app.obvilix.fonts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text design restored with parcel index 15 (TypeCreator). No file gives it a font or a line style
 * of its own, so it lays out as the base design does.
 */
public class NarrowTextLayer extends BaseFontDesign {
    public static final Parcelable.Creator<NarrowTextLayer> CREATOR = new TypeCreator(15);

    /** The design under its asset id, with its own fonts. */
    public NarrowTextLayer(String id) {
        this(TextDesignDefaults.parcel(id, GenericFontDesign.fontNames));
    }

    public NarrowTextLayer(Parcel parcel) {
        super(parcel);
    }
}
