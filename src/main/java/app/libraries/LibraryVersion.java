/*
 * Immutable pair of a library name and a version string, both required to be non-null, with
 * equality, hashing and text built from both fields.
 */
package app.libraries;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libName, String ver) {
        // Null checks run in the constructor so equals and hashCode never meet a null field.
        if (libName == null) {
            throw new NullPointerException("Null libraryName");
        }
        libraryName = libName;
        if (ver == null) {
            throw new NullPointerException("Null version");
        }
        version = ver;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion libVer = (LibraryVersion) o;
            return libraryName.equals(libVer.libraryName)
                    && version.equals(libVer.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing with the multiplier 1000003 makes swapped name and version values usually hash
        // differently.
        return (libraryName.hashCode() ^ 1000003) * 1000003
                ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + libraryName
                + ", version=" + version + "}";
    }
}
