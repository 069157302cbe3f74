package app.obvilix.fonts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text design restored with parcel index 14 (TypeCreator). No file gives it a font or a line style
 * of its own, so it lays out as the base design does.
 */
public class WideTextLayer extends BaseFontDesign {
    public static final Parcelable.Creator<WideTextLayer> CREATOR = new TypeCreator(14);

    /** The design under its asset id, with its own fonts. */
    public WideTextLayer(String id) {
        this(TextDesignDefaults.parcel(id, GenericFontDesign.fontNames));
    }

    public WideTextLayer(Parcel parcel) {
        super(parcel);
    }
}
