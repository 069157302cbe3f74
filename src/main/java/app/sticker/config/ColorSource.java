/*
 * A colour-list entry that holds one ARGB int, writes it to a parcel as that single int, and
 * compares and hashes by that int alone.
 */
package app.sticker.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;

/**
 * A colour of a colour list (brush, text, design colours), as an ARGB int.
 */
public class ColorSource implements Parcelable {
    @ColorInt
    private final int color;

    public ColorSource(@ColorInt int color) {
        this.color = color;
    }

    /**
     * Reads back the single int that writeToParcel writes, so the two have to stay in step.
     */
    public ColorSource(Parcel in) {
        this.color = in.readInt();
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a plain ColorSource
        // of the same colour.
        if (o == null || getClass() != o.getClass()) return false;
        return color == ((ColorSource) o).color;
    }

    @Override
    public int hashCode() {
        // The ARGB int itself, matching equals; opaque black 0xFF000000 hashes to -16777216.
        return color;
    }

    public static final Creator<ColorSource> CREATOR = new Creator<ColorSource>() {
        @Override
        public ColorSource createFromParcel(Parcel source) {
            return new ColorSource(source);
        }

        @Override
        public ColorSource[] newArray(int size) {
            return new ColorSource[size];
        }
    };
}
