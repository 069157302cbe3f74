package exifio;

/**
 * An Exif tag of the first image directory (IFD0), by its TIFF tag number.
 */
public final class ExifTag {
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
