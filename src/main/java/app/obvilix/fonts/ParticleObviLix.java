/*
 * Particle-based text design with a fixed 0.3 padding on all four sides. Each call to getEffects
 * picks an effect, and each call to getParticleSources picks a pair of particle images. Both
 * pickers are created and added to the inherited pool in the Parcel constructor after super has
 * run. The String constructor chains to that constructor, so it gets them too.
 */
package app.obvilix.fonts;

import app.util3.Q_2;

import android.os.Parcel;
import android.os.Parcelable;


import app.matrix.FloatRect;

import app.imaging.ImageTask;

import particles.ParticleEffect;
import particles.ParticleSource;
import particles.ParticleVariant;

import app.obvilix.random.PresetPicker;
import app.obvilix.random.RandomPicker;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ParticleObviLix extends ParticleLayoutBase {

    public static final List fontNamesParticle = Q_2.Q0(new String[]{"imgly_font_permanent_marker", "imgly_font_cookie_regular", "imgly_font_cookie_regular", "imgly_font_montserrat_light"});
    public static final Parcelable.Creator<ParticleObviLix> CREATOR = new TypeCreator(12);
    public final List particlePresets = Q_2.Q0(new ParticleSource[]{new ParticleVariant(0), new ParticleVariant(1), new ParticleVariant(2)});
    public final PresetPicker presetPicker;
    public final RandomPicker randomPicker;

    /** The design under its asset id, with its own fonts. */
    public ParticleObviLix(String id) {
        this(TextDesignDefaults.parcel(id, fontNamesParticle));
    }

    public ParticleObviLix(Parcel parcel) {
        super(parcel);
        FloatRect padding = this.padding;
        padding.setLeft(0.3f);
        padding.setTop(0.3f);
        padding.setBottom(0.3f);
        padding.setRight(0.3f);
        this.presetPicker = new PresetPicker(new ImageTask(this, 25));
        this.pool.add(this.presetPicker);
        this.randomPicker = new RandomPicker(FontSetSupplier.pairRangeSupplier);
        this.pool.add(this.randomPicker);
    }

    @Override
    public final ParticleEffect getEffects() {
        // The picked value is cast to ParticleEffect, so the supplier given to presetPicker must
        // yield only effects, or this throws ClassCastException.
        return (ParticleEffect) this.presetPicker.pick();
    }

    // Each choice is a pair of particle holder drawables.
    @Override
    public final ImageSource[] getParticleSources() {
        // pairRangeSupplier must keep results within 0..2. A 0 or 2 returns its pair directly, a 1
        // falls through to the final return, and anything else, such as 3 or -1, throws.
        int pick = this.randomPicker.pick();
        if (pick == 0) {
            return new ImageSource[]{ImageSource.create(2131231448), ImageSource.create(2131231449)};
        }
        if (pick != 1) {
            if (pick == 2) {
                return new ImageSource[]{ImageSource.create(2131231452), ImageSource.create(2131231453)};
            }
            throw new RuntimeException("Random out of range");
        }
        return new ImageSource[]{ImageSource.create(2131231450), ImageSource.create(2131231451)};
    }
}
