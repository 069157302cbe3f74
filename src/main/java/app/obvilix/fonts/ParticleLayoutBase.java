package app.obvilix.fonts;

import android.os.Parcel;

import app.obvilix.line.StandardLine;
import app.obvilix.line.TextLine;
import app.obvilix.style.LayoutStyle;
import app.paths.StringList;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * A text design with particles around its text: each line is plain text, and the design gives
 * the particle images to draw.
 */
public abstract class ParticleLayoutBase extends TextLayout {

    public ParticleLayoutBase(Parcel parcel) {
        super(parcel);
    }

    /** The particle images of the next draw. */
    public abstract ImageSource[] getParticleSources();

    @Override
    public TextLine createLine(StringList words, int index, float width, LayoutStyle style) {
        return new StandardLine(words, width, style);
    }
}
