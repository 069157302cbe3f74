// Stand-in for the document store's query target (the document store's library is not served): what documents are written to, read and listened on under.
package client;

public final class Target {
    public final String path;

    public Target(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
