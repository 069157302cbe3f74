/*
 * A RobotoFont variant that changes only which presets a line may use, chosen by the line's total
 * text length. Picking, alignment, spacing and sizing all stay as in RobotoFont.
 */
package app.obvilix.fonts;

import app.util3.Q_2;

import android.os.Parcel;
import android.os.Parcelable;


import app.paths.StringList;

import java.util.List;

public final class PermanentMarkerFont extends RobotoFont {

    public static final List fontNamesPermanentMarker = Q_2.P0("imgly_font_permanent_marker");
    public static final Parcelable.Creator<PermanentMarkerFont> CREATOR = new TypeCreator(10);
    public static final List shortAssets = Q_2.Q0(new ObviLixPreset[]{ObviLixPreset.speechBubble3, ObviLixPreset.speechBubble4});

    public static final List longAssets;

    static {
        longAssets = Q_2.Q0(new ObviLixPreset[]{ObviLixPreset.speechBubble3, ObviLixPreset.speechBubble4, ObviLixPreset.speechBubble5});
    }

    /** The design under its asset id, with its own fonts. */
    public PermanentMarkerFont(String id) {
        this(TextDesignDefaults.parcel(id, fontNamesPermanentMarker));
    }

    public PermanentMarkerFont(Parcel parcel) {
        super(parcel);
    }

    // Short text may also use the wide speech bubble.
    @Override
    public final List assetsFor(StringList stringList) {
        // The cut is strict: a total length of 14 gets the three-preset list, and 15 or more gets
        // the two-preset one. Both lists are non-empty, which RobotoFont.createLine needs.
        return stringList.totalLength() < 15 ? longAssets : shortAssets;
    }
}
