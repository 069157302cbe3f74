package exifio;

/**
 * An Exif tag of the first image directory (IFD0), by its TIFF tag number.
 */
public final class ExifTag {
    /** The orientation of the stored pixels (1: as stored, no rotation). */
    public static final ExifTag ORIENTATION = new ExifTag(0x0112);

    public final int id;

    public ExifTag(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExifTag && ((ExifTag) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
